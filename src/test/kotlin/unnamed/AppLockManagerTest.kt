/*
 * The app lock's real jobs under Robolectric, on the in-memory AndroidKeyStore stand-in: enrolling
 * a PIN, unlocking with it, refusing and counting wrong PINs up to a lockout, decrypting vault
 * strings with the unlocked key, and reset.
 */
package unnamed

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import java.security.KeyStore
import java.security.SecureRandom
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import stubs.AndroidKeyStoreProvider

@RunWith(RobolectricTestRunner::class)
class AppLockManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val masterKey = ByteArray(32) { it.toByte() }

    @Before
    fun installKeyStore() {
        AndroidKeyStoreProvider.install()
    }

    // Built as SynapseCtrlApp.onCreate builds it, so each call is one app start.
    private fun start(): AppLockManager {
        val manager = AppLockManager()
        val vaultPrefs = context.applicationContext.also { manager.context = it }
            .getSharedPreferences("app_lock_vault", 0)
        manager.prefs = vaultPrefs
        manager.random = SecureRandom()
        manager.enabled = StateFactory.stateOf(vaultPrefs.contains("pin_wrapped_key"))
        manager.unlocked = StateFactory.stateOf(vaultPrefs.contains("bio_wrapped_key"))
        return manager
    }

    @Test
    fun enrolledPinUnlocksAndDecryptsVaultStrings() {
        assertFalse(start().isEnabled)
        start().enrollPin("482913", masterKey)
        // The pepper key was made in the (stand-in) AndroidKeyStore, not in the app's memory.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.containsAlias("synapsectrl_lock_pepper"))

        val manager = start()
        assertTrue(manager.isEnabled)
        assertNull(manager.decryptString("vault1:AAAA"))
        assertEquals(PinResult.Ok, manager.verifyPin("482913"))
        assertArrayEquals(masterKey, manager.masterKey)
        assertFalse(manager.isPinExpired)

        val sealed = "vault1:" + Base64.encodeToString(manager.encryptGcm(masterKey, "s3cret".toByteArray()), 2)
        assertEquals("s3cret", manager.decryptString(sealed))
        assertNull(manager.decryptString("plain"))
        manager.clearKey()
        assertNull(manager.decryptString(sealed))
    }

    @Test
    fun wrongPinsAreCountedAndLeadToALockout() {
        start().enrollPin("482913", masterKey)
        val manager = start()
        repeat(4) {
            assertEquals(PinResult.Wrong, manager.verifyPin("000000"))
            assertEquals(0L, manager.lockoutRemaining)
        }
        assertEquals(4, manager.prefs.getInt("pin_failed", 0))
        assertNull(manager.masterKey)

        assertEquals(PinResult.Wrong, manager.verifyPin("111111"))
        assertEquals(30_000L, manager.lockoutRemaining)
        // Locked out: even the right PIN is refused without being tried.
        assertEquals(PinResult.LockedOut, manager.verifyPin("482913"))
        assertNull(manager.masterKey)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(12))
        assertEquals(18_000L, manager.lockoutRemaining)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(18))
        assertEquals(0L, manager.lockoutRemaining)
        assertEquals(PinResult.Ok, manager.verifyPin("482913"))
        assertEquals(0, manager.prefs.getInt("pin_failed", -1))
    }

    @Test
    fun resetForgetsThePinAndItsPepper() {
        start().enrollPin("482913", masterKey)
        val manager = start()
        assertEquals(PinResult.Ok, manager.verifyPin("482913"))
        val oldEnvelope = manager.prefs.all.filterKeys { it.startsWith("pin_") }

        manager.reset()
        assertFalse(manager.isEnabled)
        assertNull(manager.masterKey)
        assertFalse(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("synapsectrl_lock_pepper"))
        assertEquals(PinResult.Wrong, manager.verifyPin("482913"))

        // Even the old enrollment put back cannot be opened: a new pepper key derives another key.
        manager.prefs.edit().apply { oldEnvelope.forEach { (k, v) -> if (v is String) putString(k, v) } }.commit()
        assertEquals(PinResult.Wrong, manager.verifyPin("482913"))
    }
}
