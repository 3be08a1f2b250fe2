/*
 * The parts of the PIN entry (PinLockShakeTask): the shake offset (FlingAnimator, a Compose
 * Animatable), an int state (ViewHost), the lockout countdown (AttemptCounter), and the user
 * details its third variant loads. Then the lock's settings flow that ComposeLambdaBody case 2
 * runs: its state (LockSettings, LockFlowMode, LockFlowSwitchMap), its handlers (PinEnrollStep, LockTurnOffStep, LockFlowCancel, PinHandoff) and its composables (LockScreens).
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.admin.RateLimit
import com.raldevex.synapsectrl.data.admin.UserMediaStat

typealias FlingAnimator = Animatable<Float, AnimationVector1D>

/** An int the PIN entry resets after a wrong PIN. */
class ViewHost(initial: Int) {
    val state = mutableIntStateOf(initial)

    fun setIntValue(value: Int) {
        state.intValue = value
    }
}

/** How long the PIN entry stays locked out after too many wrong PINs, in milliseconds. */
class AttemptCounter {
    val lockoutRemaining = mutableLongStateOf(0L)

    fun update(remaining: Long) {
        lockoutRemaining.longValue = remaining
    }
}

data class AdminUserDetails(
    val user: AdminUser,
    val rooms: List<*>,
    val devices: List<*>,
    val mediaStat: UserMediaStat?,
    val rateLimit: RateLimit,
)

/** What the app lock's settings flow (ComposeLambdaBody case 2) does: turn the lock on, change the PIN, or turn it off. */
enum class LockFlowMode { ENABLE, CHANGE, TURN_OFF }

object LockFlowSwitchMap {
    @JvmField val `$SwitchMap$unnamed$LockFlowMode` = intArrayOf(1, 2, 3)
}

/** The lock's settings state: the flow shown (mode, none when null); isVaultOpen tells whether the vault is open, so the PIN can be changed. */
object LockSettings {
    @JvmField val instance = this
    @JvmField val mode = ObservableValue<LockFlowMode?>(null)

    @JvmStatic fun isVaultOpen() = BootstrapHolder.factory.container.appLock.masterKey != null

    /** Each server's token sealed again as the lock now stands: under the vault while it is on, plain when off. */
    fun reseal(repository: com.raldevex.synapsectrl.data.server.ServerRepository, tokens: Map<String, String>) {
        val active = repository.activeIdState.value
        repository.serverState.value.forEach { server -> tokens[server.id]?.let { repository.save(server, it) } }
        repository.switchTo(active)
    }

    fun tokens(repository: com.raldevex.synapsectrl.data.server.ServerRepository) =
        repository.serverState.value.associate { it.id to repository.serverInfo(it.id).token }.filterValues { it.isNotEmpty() }
}

/** A PIN request answered elsewhere (ComposeLambdaBody case 2 shows it before the flows). */
fun interface PinHolder {
    fun onPin(pin: String)
}

/** Kind 9 hands the entered PIN to the PIN holder f. */
class PinHandoff(private val kind: Byte) : ValueHandler {
    @JvmField var f: PinHolder? = null

    override fun invoke(p1: Any?): Any? {
        check(kind.toInt() == 9) { "PinHandoff kind $kind" }
        f!!.onPin(p1 as String)
        return Unit
    }
}

/** Kinds 17, 18 and 19 cancel the lock flow (turn on, change, turn off). */
class LockFlowCancel(private val kind: Byte) : ClickHandler {
    override fun invoke(): Any? {
        check(kind in 17..19) { "LockFlowCancel kind $kind" }
        LockSettings.mode.value = null
        return Unit
    }
}

/**
 * Kind 4 turns the lock on with the chosen PIN (a new master key wrapped under it, the stored
 * tokens sealed with it); kind 5 wraps the open master key under the new PIN.
 */
class PinEnrollStep(private val target: Any, completion: Continuation<*>?, private val kind: Byte) : LambdaBodyBlock() {
    override suspend fun call(arg: Any?): Any? {
        val pin = arg as String
        when (kind.toInt()) {
            4 -> {
                val app = target as AppConfig
                val lock = app.appLock
                val tokens = LockSettings.tokens(app.serverRepository)
                val key = ByteArray(32).also { lock.random.nextBytes(it) }
                withContext(Dispatchers.IO) { lock.enrollPin(pin, key) }
                lock.masterKey = key
                app.onUnlocked()
                (lock.enabled as ObservableValue<Boolean>).value = true
                LockSettings.reseal(app.serverRepository, tokens)
            }
            5 -> {
                val lock = target as AppLockManager
                withContext(Dispatchers.IO) { lock.enrollPin(pin, lock.masterKey) }
            }
            else -> error("PinEnrollStep kind $kind")
        }
        LockSettings.mode.value = null
        return Unit
    }
}

/** Kind 2 turns the lock off once the current PIN has opened the vault: the tokens are stored plain again. */
class LockTurnOffStep(private val app: AppConfig, completion: Continuation<*>?, private val kind: Byte) : LambdaBodyBlock() {
    override suspend fun call(arg: Any?): Any? {
        check(kind.toInt() == 2) { "LockTurnOffStep kind $kind" }
        val tokens = LockSettings.tokens(app.serverRepository)
        app.appLock.reset()
        LockSettings.reseal(app.serverRepository, tokens)
        LockSettings.mode.value = null
        return Unit
    }
}

/**
 * The lock flow's composables: pinSetup asks for a PIN (the current one first when verifyFirst, checked
 * by PinLockShakeTask variant 0; then a new 6-digit PIN twice unless singleEntry) and hands it to
 * onPin; pinPrompt asks for one PIN for a PIN holder; unlockScreen is the PIN screen while the vault is closed.
 */
object LockScreens {
    @JvmStatic fun pinSetup(
        title: String, intro: String, verifyFirst: Boolean, onPin: BinaryLambda, onCancel: ClickHandler, singleEntry: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit { PinSetup(title, intro, verifyFirst, singleEntry, { pin -> onPin.call(pin) }, { onCancel() }) }

    @JvmStatic fun pinPrompt(onPin: ValueHandler, composer: Composer, changed: Int) = composer.emit {
        PinSetup(stringResource(R.string.lock_title), "", false, true, { pin -> onPin(pin) }, null)
    }

    @JvmStatic fun unlockScreen(changed: Int, composer: Composer) = composer.emit { UnlockScreen(BootstrapHolder.factory.container) }
}

@Composable
private fun PinSetup(
    title: String, intro: String, verifyFirst: Boolean, singleEntry: Boolean, onPin: suspend (String) -> Unit, onCancel: (() -> Unit)?,
) {
    val app = BootstrapHolder.factory.container
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // 0: the current PIN, 1: the new PIN, 2: the new PIN again.
    var step by remember { mutableIntStateOf(if (verifyFirst) 0 else 1) }
    var first by remember { mutableStateOf("") }
    val pinText = remember { ObservableState.of(mutableStateOf("")) }
    val isShaking = remember { ObservableState.of(mutableStateOf(false)) }
    val errorMessage = remember { ObservableState.of(mutableStateOf<String?>(null)) }
    val host = remember { ViewHost(0) }
    val shake = remember { Animatable(0f) }
    val attempts = remember { AttemptCounter() }
    val pin = pinText.value as String
    val mismatch = stringResource(R.string.lock_pins_differ)
    fun submit() {
        errorMessage.value = null
        when {
            step == 0 -> {
                isShaking.value = true
                val verified: (Boolean) -> Unit = { ok -> if (ok) if (singleEntry) scope.launch { onPin(pin) } else step = 1 }
                val task = PinLockShakeTask(verified, app.appLock, context, host, shake, pin, isShaking, pinText, attempts, errorMessage, 0)
                scope.launch { task(this) }
            }
            step == 1 && !singleEntry -> {
                first = pin
                pinText.value = ""
                step = 2
            }
            step == 1 || pin == first -> scope.launch { onPin(pin) }
            else -> {
                errorMessage.value = mismatch
                pinText.value = ""
                step = 1
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (intro.isNotEmpty()) Text(intro)
        OutlinedTextField(
            value = pin,
            onValueChange = { pinText.value = it.filter(Char::isDigit).take(6) },
            label = { Text(stringResource(if (step == 0) R.string.lock_pin_current else if (step == 1) R.string.lock_pin_new else R.string.lock_pin_repeat)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.offset(x = shake.value.dp),
        )
        (errorMessage.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (attempts.lockoutRemaining.longValue > 0) Text(stringResource(R.string.lock_locked_out, (attempts.lockoutRemaining.longValue + 999) / 1000))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (onCancel != null) TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
            Button(enabled = pin.length == 6 && isShaking.value != true, onClick = ::submit) { Text(stringResource(R.string.lock_done)) }
        }
    }
}
