/*
 * Keeps a master key behind a PIN and a second keystore-held AES key, and uses it to decrypt
 * "vault1:" strings. A PIN is stretched with PBKDF2 and then passed through an HMAC keyed by a
 * keystore key. The result AES-GCM-wraps the master key in prefs, and verifyPin reverses this;
 * getBiometricCipher plus unlockWithBiometric unwrap a separate copy stored as bio_wrapped_key.
 * Failed PINs drive a lockout that is measured in elapsed realtime and tied to the boot count. PIN
 * use is time-stamped the same way, so the keystore path is refused after a reboot or once the PIN
 * lifetime passes. All persistent state lives in prefs, and the unwrapped key lives only in
 * masterKey until clearKey or reset.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.Result.Failure;

public final class AppLockManager {
    public static final AppLockCompanion Companion = new AppLockCompanion();
    /**
     * Keystore alias of the AES key whose cipher decrypts bio_wrapped_key; deleting it in
     * clearBiometric or reset makes that copy unrecoverable.
     */
    private static final String ENROLLMENT_ALIAS = "synapsectrl_lock_biometric";
    /**
     * Keystore alias of the HMAC-SHA256 pepper key, created lazily by deriveKey; once reset
     * deletes it, the next derivation uses a new key, so no earlier pin_wrapped_key can be
     * unwrapped.
     */
    private static final String KDF_ALIAS = "synapsectrl_lock_pepper";

    public Context context;
    public SharedPreferences prefs;
    public SecureRandom random;
    public ObservableValue enabled;
    public ObservableValue unlocked;
    /**
     * Set by verifyPin or unlockWithBiometric and read by decryptString; volatile so a write on
     * one thread is visible to readers on another.
     */
    public volatile byte[] masterKey;

    public final boolean isEnabled() {
        return (Boolean) this.enabled.getValue();
    }

    public final boolean isUnlocked() {
        // A true left in unlocked is ignored whenever enabled is false.
        return isEnabled() && (Boolean) this.unlocked.getValue();
    }

    // Returns -1 when the boot count cannot be read.
    public final int getBootCount() {
        Object result;
        try {
            // Throws SettingNotFoundException when the setting is absent, which is caught like any
            // other failure.
            result = Settings.Global.getInt(context.getContentResolver(), "boot_count");
        } catch (Throwable throwable) {
            result = ResultUtils.createFailure(throwable);
        }
        Integer fallback = -1;
        return ((Number) (result instanceof Failure ? fallback : result)).intValue();
    }

    // Counts the lockout down by the elapsed time since it was last stored, as long as the device has not rebooted.
    public final long getLockoutRemaining() {
        long lockoutRemaining = this.prefs.getLong("lockout_remaining", 0L);
        if (lockoutRemaining <= 0L) {
            return 0L;
        }
        long currentTime = SystemClock.elapsedRealtime();
        long base = this.prefs.getLong("lockout_base_elapsed", currentTime);
        int lockoutBoot = this.prefs.getInt("lockout_boot", -1);
        int currentBoot = getBootCount();
        
        // Time is subtracted only when the stored boot matches and elapsedRealtime has not gone
        // backwards, since that clock restarts at boot; after a reboot the whole stored remainder
        // is kept and counts again from now. Example: 30000 stored at base 100000, now 112000 on
        // the same boot, leaves 18000.
        if (lockoutBoot == currentBoot && currentTime >= base) {
            long diff = currentTime - base;
            lockoutRemaining -= diff;
            if (lockoutRemaining < 0L) {
                lockoutRemaining = 0L;
            }
        }
        
        // The remainder is re-based to the current time and boot on every call, so the next call
        // subtracts only the time since this one instead of subtracting the same interval twice.
        SharedPreferences.Editor editor = this.prefs.edit();
        if (lockoutRemaining <= 0L) {
            editor.remove("lockout_remaining")
                  .remove("lockout_base_elapsed")
                  .remove("lockout_boot");
        } else {
            editor.putLong("lockout_remaining", lockoutRemaining)
                  .putLong("lockout_base_elapsed", currentTime)
                  .putInt("lockout_boot", getBootCount());
        }
        editor.apply();
        return lockoutRemaining;
    }

    // 72 hours
    private static final long PIN_LIFETIME_MS = 259200000L;

    // True when the PIN was not entered in this boot session or not within the last 72 hours.
    public final boolean isPinExpired() {
        boolean noStamp;
        boolean bootChanged;
        long usedAt = this.prefs.getLong("pin_used_elapsed", -1L);
        long currentTime = SystemClock.elapsedRealtime();
        // The default of -2 differs from the -1 that getBootCount returns on failure, so a missing
        // boot stamp never matches the current boot.
        int usedBoot = this.prefs.getInt("pin_used_boot", -2);
        int currentBoot = getBootCount();
        
        if (usedAt < 0L) {
            noStamp = true;
        } else {
            noStamp = false;
        }
        if (usedBoot != currentBoot) {
            bootChanged = true;
        } else {
            bootChanged = false;
        }
        
        // currentTime < usedAt catches a restarted clock even when the boot counts agree; used at
        // 1000 and now 259201001 exceeds the limit by 1 ms and counts as expired.
        return noStamp || bootChanged || currentTime < usedAt || currentTime - usedAt > PIN_LIFETIME_MS;
    }

    /**
     * Only verifyPin calls this in this class, so unlockWithBiometric never extends the PIN's
     * lifetime.
     */
    public final void recordPinUse() {
        this.prefs.edit()
            .putLong("pin_used_elapsed", SystemClock.elapsedRealtime())
            .putInt("pin_used_boot", getBootCount())
            .apply();
    }

    /**
     * No user-authentication requirement is set on the key, so deriveKey can use it without a
     * prompt.
     */
    public static final SecretKey generatePepperKey(AppLockManager manager, boolean strongBox) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KDF_ALIAS, KeyProperties.PURPOSE_SIGN)
            .setIsStrongBoxBacked(strongBox)
            .build();
        keyGen.init(spec);
        SecretKey key = keyGen.generateKey();
        key.getClass();
        return key;
    }

    // PBKDF2 of the PIN, then HMAC with a keystore-held pepper key.
    public final byte[] deriveKey(String pin, byte[] salt) {
        try {
            // 600000 iterations give a 256-bit (32-byte) output; the HMAC below keeps 32 bytes,
            // which suits AES-256 in encryptGcm and decryptGcm.
            PBEKeySpec pbeSpec = new PBEKeySpec(Objects.requireNonNull(pin.toCharArray()), salt, 600000, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            SecretKey secretKey = keyFactory.generateSecret(pbeSpec);
            byte[] pbkdf2Bytes = secretKey.getEncoded();
            pbeSpec.clearPassword();
            
            Mac mac = Mac.getInstance("HmacSHA256");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A missing alias yields null here and leads to lazy creation below; the pepper itself
            // never leaves the keystore.
            Key keyEntry = keyStore.getKey(KDF_ALIAS, null);
            
            SecretKey macKey = null;
            if (keyEntry instanceof SecretKey) {
                macKey = (SecretKey) keyEntry;
            }
            
            if (macKey == null) {
                // A failure in the non-StrongBox generation is not caught here and propagates out
                // of deriveKey.
                boolean hasStrongBox = context.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
                if (hasStrongBox) {
                    Object strongKey;
                    try {
                        strongKey = generatePepperKey(this, true);
                    } catch (Throwable throwable) {
                        strongKey = ResultUtils.createFailure(throwable);
                    }
                    // Falls back to a non-StrongBox key when StrongBox generation fails.
                    macKey = (SecretKey) (ResultChecks.exceptionOrNull(strongKey) != null ? generatePepperKey(this, false) : strongKey);
                } else {
                    macKey = generatePepperKey(this, false);
                }
            }
            
            mac.init(macKey);
            byte[] finalKey = mac.doFinal(pbkdf2Bytes);
            // Callers zero the returned key after use, so neither intermediate value stays in
            // memory longer than needed.
            Arrays.fill(pbkdf2Bytes, (byte) 0);
            finalKey.getClass();
            return finalKey;
        } catch (Throwable throwable) {
            // The original exception reaches the caller unchecked; verifyPin catches it, but
            // enrollPin lets it propagate.
            throw sneakyThrow(throwable);
        }
    }

    // Output is the 12-byte IV followed by the ciphertext.
    public final byte[] encryptGcm(byte[] key, byte[] plaintext) {
        try {
            // A fresh random IV on each call keeps an IV from being repeated under the same key,
            // as GCM requires; 12 bytes is what decryptGcm and getBiometricCipher read back.
            byte[] iv = new byte[12];
            this.random.nextBytes(iv);
            
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            // Mode 1 is Cipher.ENCRYPT_MODE; the 16-byte tag is appended, so a 32-byte master key
            // becomes 12 + 32 + 16 = 60 bytes.
            cipher.init(1, secretKeySpec, gcmSpec);
            
            byte[] ciphertext = cipher.doFinal(plaintext);
            ciphertext.getClass();
            byte[] result = ArrayUtils.concat(iv, ciphertext);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static byte[] decryptGcm(byte[] key, byte[] envelope) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // Mode is Cipher.DECRYPT_MODE and the IV is the envelope's first 12 bytes.
        GCMParameterSpec gcmSpec = new GCMParameterSpec(128, envelope, 0, 12);
        cipher.init(2, secretKeySpec, gcmSpec);
        
        // A wrong key or altered bytes fail the tag check and throw, so no partial plaintext is
        // ever returned.
        byte[] result = cipher.doFinal(envelope, 12, envelope.length - 12);
        result.getClass();
        return result;
    }

    public static void deleteKeystoreEntry(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(alias);
        } catch (Throwable throwable) {
            // Errors are swallowed so that clearBiometric and reset always go on to clear
            // preferences.
            ResultUtils.createFailure(throwable);
        }
    }

    public final void enrollPin(String pin, byte[] masterKeyBytes) {
        // A new salt per enrollment makes even the same PIN produce a different derived key and
        // envelope.
        byte[] salt = new byte[16];
        this.random.nextBytes(salt);
        byte[] derivedKey = deriveKey(pin, salt);
        byte[] wrappedKey = encryptGcm(derivedKey, masterKeyBytes);
        Arrays.fill(derivedKey, (byte) 0);
        // Flag 2 is Base64.NO_WRAP; commit writes synchronously, and the failure counter is left
        // untouched.
        this.prefs.edit()
            .putString("pin_salt", Base64.encodeToString(salt, 2))
            .putString("pin_wrapped_key", Base64.encodeToString(wrappedKey, 2))
            .putInt("pin_length", pin.length())
            .commit();
    }

    public final Cipher getBiometricCipher() {
        // Besides the checks, getLockoutRemaining re-bases any stored lockout as a side effect.
        if (!isUnlocked() || isPinExpired() || getLockoutRemaining() > 0L) {
            return null;
        }
        
        String wrappedKeyStr = this.prefs.getString("bio_wrapped_key", null);
        if (wrappedKeyStr == null) {
            return null;
        }
        
        byte[] envelope = Base64.decode(wrappedKeyStr, 2);
        envelope.getClass();
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey(ENROLLMENT_ALIAS, null);
            
            SecretKey secretKey = null;
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            }
            
            // Without the key the envelope can never be decrypted, so both are cleared.
            if (secretKey == null) {
                clearBiometric();
                return null;
            }
            
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, envelope, 0, 12);
            // Only the IV is consumed here; unlockWithBiometric later decrypts the ciphertext of
            // the same bio_wrapped_key with this cipher.
            cipher.init(2, secretKey, gcmSpec);
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            clearBiometric();
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public final PinResult verifyPin(String pin) {
        pin.getClass();
        if (getLockoutRemaining() > 0L) {
            return PinResult.LockedOut;
        }
        
        int failedCount = this.prefs.getInt("pin_failed", 0);
        failedCount++;
        // The attempt is counted and committed before the slow derivation, so an attempt cut short
        // still counts; success resets it below.
        this.prefs.edit().putInt("pin_failed", failedCount).commit();
        
        String saltStr = this.prefs.getString("pin_salt", null);
        if (saltStr == null) {
            // Missing enrollment data, like a failed derivation below, returns Wrong with the
            // counter raised but sets no lockout.
            return PinResult.Wrong;
        }
        byte[] salt = Base64.decode(saltStr, 2);
        
        String wrappedStr = this.prefs.getString("pin_wrapped_key", null);
        if (wrappedStr == null) {
            return PinResult.Wrong;
        }
        byte[] wrappedKey = Base64.decode(wrappedStr, 2);
        salt.getClass();
        wrappedKey.getClass();
        
        Object derivedResult;
        try {
            derivedResult = deriveKey(pin, salt);
        } catch (Throwable throwable) {
            derivedResult = ResultUtils.createFailure(throwable);
        }
        byte[] derivedKey = null;
        if (!(derivedResult instanceof Failure)) {
            derivedKey = (byte[]) derivedResult;
        }
        
        if (derivedKey == null) {
            return PinResult.Wrong;
        }
        
        Object decryptResult;
        try {
            decryptResult = decryptGcm(derivedKey, wrappedKey);
        } catch (Throwable throwable) {
            decryptResult = ResultUtils.createFailure(throwable);
        }
        byte[] masterKeyBytes = null;
        if (!(decryptResult instanceof Failure)) {
            masterKeyBytes = (byte[]) decryptResult;
        }
        
        Arrays.fill(derivedKey, (byte) 0);
        
        if (masterKeyBytes == null) {
            // From the fifth failure on: 30 s, doubled every five further failures, at most 15 minutes.
            if (failedCount >= 5) {
                // Failures 5 to 9 give 30 s, 10 gives 60 s, 15 gives 120 s, 20 gives 240 s, 25
                // gives 480 s, and 30 or more give tier 5 = 960 s, capped to 900 s; each failure
                // writes a fresh lockout.
                int tier = Math.min(5, (failedCount - 5) / 5);
                long baseLockoutMs = 30000L << tier;
                long maxLockoutMs = 900000L;
                long lockoutMs = Math.min(baseLockoutMs, maxLockoutMs);
                
                this.prefs.edit()
                    .putLong("lockout_remaining", lockoutMs)
                    .putLong("lockout_base_elapsed", SystemClock.elapsedRealtime())
                    .putInt("lockout_boot", getBootCount())
                    .commit();
            }
            return PinResult.Wrong;
        }
        
        this.prefs.edit().putInt("pin_failed", 0).commit();
        // Stored without copying, so clearKey later zeroes this same array.
        this.masterKey = masterKeyBytes;
        recordPinUse();
        return PinResult.Ok;
    }

    public final boolean unlockWithBiometric(Cipher cipher) {
        String wrappedKeyStr = this.prefs.getString("bio_wrapped_key", null);
        if (wrappedKeyStr != null) {
            byte[] envelope = Base64.decode(wrappedKeyStr, 2);
            envelope.getClass();
            
            Object cryptResult;
            try {
                // The cipher's IV came from these first 12 bytes via getBiometricCipher, so
                // decryption starts right after them.
                cryptResult = cipher.doFinal(envelope, 12, envelope.length - 12);
            } catch (Throwable throwable) {
                cryptResult = ResultUtils.createFailure(throwable);
            }
            byte[] masterKeyBytes = null;
            if (!(cryptResult instanceof Failure)) {
                masterKeyBytes = (byte[]) cryptResult;
            }
            
            // Only a 32-byte result is accepted; success resets the PIN failure counter but leaves
            // any lockout and the PIN-use stamp unchanged.
            if (masterKeyBytes != null && masterKeyBytes.length == 32) {
                this.prefs.edit().putInt("pin_failed", 0).commit();
                this.masterKey = masterKeyBytes;
                return true;
            }
        }
        return false;
    }

    public final void clearKey() {
        byte[] key = this.masterKey;
        if (key != null) {
            Arrays.fill(key, (byte) 0);
        }
        this.masterKey = null;
    }

    public final String decryptString(String encrypted) {
        // Read once, so the null check and the decryption use the same reference even if clearKey
        // runs meanwhile.
        byte[] key = this.masterKey;
        if (key == null) {
            return null;
        }
        
        AppLockCompanion companion = Companion;
        companion.getClass();
        // The expected form is "vault1:" plus Base64 of IV and ciphertext; a locked state, any
        // other form or a failed tag check all give null.
        if (StringUtils.startsWith(encrypted, "vault1:", false)) {
            Object result;
            try {
                String stripped = StringEdits.removePrefix(encrypted, "vault1:");
                byte[] decoded = Base64.decode(stripped, 2);
                byte[] decrypted = decryptGcm(key, decoded);
                result = new String(decrypted, TextCharsets.DEFAULT);
            } catch (Throwable throwable) {
                result = ResultUtils.createFailure(throwable);
            }
            return result instanceof Failure ? null : (String) result;
        }
        return null;
    }

    public final void clearBiometric() {
        deleteKeystoreEntry(ENROLLMENT_ALIAS);
        this.prefs.edit().remove("bio_wrapped_key").commit();
        // Dropping unlocked also makes getBiometricCipher return null until it is set again.
        this.unlocked.setValue(false);
    }

    public final void reset() {
        clearKey();
        deleteKeystoreEntry(ENROLLMENT_ALIAS);
        deleteKeystoreEntry(KDF_ALIAS);
        // This removes PIN enrollment, failure count, lockout and PIN-use stamp at once; with the
        // pepper gone, no earlier PIN can unlock.
        this.prefs.edit().clear().commit();
        this.enabled.setValue(false);
        this.unlocked.setValue(false);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the throwable is rethrown unchanged; the return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
