/*
 * The user screen's handlers (EncoderBase.userDetailScreen in CloseUtils.kt): the dialog kinds its
 * dialogState holds, the loader, the small lambdas that close dialogs and refresh, the account
 * actions that call AdminApi through the screen's MessageSink, and the sections and dialogs the
 * first commit names but does not hold. Each merged class keeps the kinds its callers construct.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminDevice
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.admin.Threepid
import com.raldevex.synapsectrl.data.admin.put
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.ui.nav.UserMediaRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer as RealComposer

/** What an account action's confirm hands to SaveCatchCallback: the dialog that asked. */
interface ResultListener

/** The one dialog the user screen shows, held in its dialogState. */
abstract class UserDialog : ResultListener

class InputDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = InputDialogKind() } }
class CountDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = CountDialogKind() } }
class OptionDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = OptionDialogKind() } }
class DisplayNameDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = DisplayNameDialogKind() } }
class RateLimitDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = RateLimitDialogKind() } }
class LogoutAllDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = LogoutAllDialogKind() } }
class QuarantineDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = QuarantineDialogKind() } }
class DeactivateDialogKind private constructor() : UserDialog() { companion object { @JvmField val instance = DeactivateDialogKind() } }
class AdminDialogKind(@JvmField val grant: Boolean) : UserDialog()
class ShadowBanDialogKind(@JvmField val enable: Boolean) : UserDialog()
class SuspendDialogKind(@JvmField val enable: Boolean) : UserDialog()
class LockDialogKind(@JvmField val enable: Boolean) : UserDialog()
class LogoutDeviceDialogKind(@JvmField val device: AdminDevice) : UserDialog()

/** Runs a suspend body as the decompiled code's suspend lambdas run: invoke(scope, continuation). */
abstract class SuspendBody : (Any?, Any?) -> Any? {
    abstract suspend fun call(scope: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { call(scope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/**
 * The user's details (PinLockShakeTask's loadUserDetails) into detailsState; the devices, rate limit
 * and rooms that fail alone come from AdminApiCall 3, 4 and 6 (null each). A failed user read goes
 * to errorState.
 */
class LoadUserTask(
    private val sessionState: ObservableState,
    private val userId: String,
    private val detailsState: ObservableState,
    private val errorState: ObservableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : SuspendBody() {
    override suspend fun call(scope: Any?): Any? {
        val session = sessionState.value as ServerSession? ?: return Unit
        errorState.value = null
        try {
            detailsState.value = coroutineScope { PinLockShakeTask(session.api, userId).invoke(this) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            val user = runCatching { AdminApi.getAdminUser(session.api, userId) }.getOrElse { errorState.value = it; return Unit }
            detailsState.value = AdminUserDetails(
                user,
                AdminApiCall(session.api, userId, 6).invoke() as List<*>? ?: emptyList<Any>(),
                AdminApiCall(session.api, userId, 3).invoke() as List<*>? ?: emptyList<Any>(),
                AdminApiCall(session.api, userId, 5).invoke() as com.raldevex.synapsectrl.data.admin.UserMediaStat?,
                AdminApiCall(session.api, userId, 4).invoke() as com.raldevex.synapsectrl.data.admin.RateLimit? ?: com.raldevex.synapsectrl.data.admin.RateLimit(),
            )
        }
        return Unit
    }
}

/** Kind 13 counts refreshState up (retry); 14 to 23 and 28 close the dialog. */
class StateUpdateLambda(private val state: ObservableState, private val kind: Byte) : Action {
    override fun invoke(): Any? {
        if (kind.toInt() == 13) state.value = (state.value as Int) + 1 else state.value = null
        return Unit
    }
}

/** Closes the dialog (kinds 3, 5). */
class DialogCloseLambda(private val state: ObservableState, @Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

/** Clears the shown message and reloads the user (kind 5). */
class MessageDismissLambda(private val message: ObservableState, private val refresh: ObservableState, @Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    override fun invoke(): Any? {
        message.value = null
        refresh.value = (refresh.value as Int) + 1
        return Unit
    }
}

/** After an action succeeded: the user is read again (kind 11). */
class RefreshLambda(private val refresh: ObservableState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Unit {
    override fun invoke() {
        refresh.value = (refresh.value as Int) + 1
    }
}

/** The action's request (kind 1): a suspend block run by the message sink. */
class ResultCallbackLambda(private val onResult: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Byte) {
    suspend fun call() {
        suspendCoroutineUninterceptedOrReturn<Any?> { onResult(it) }
    }
}

/** dismissAndNotify's show: runs the request, then shows the message and reloads, or shows the failure. */
fun MessageSink.show(done: String, onDone: RefreshLambda, request: ResultCallbackLambda) = run(done, onDone) { request.call() }

/**
 * The confirmed switches and the device logout (SaveAndFinishAction's callback): 0 server admin, 1
 * shadow-ban, 2 suspend, 3 lock, 4 log out one device; the dialog that asked says which way.
 */
class SaveCatchCallback(
    private val api: SynapseApi,
    private val userId: String,
    private val listener: ResultListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : (Any?) -> Any? {
    private suspend fun call() = when (kind.toInt()) {
        0 -> AdminApi.setUserAdmin(api, userId, (listener as AdminDialogKind).grant)
        1 -> AdminApi.setUserShadowBanned(api, userId, (listener as ShadowBanDialogKind).enable)
        2 -> AdminApi.suspendUser(api, userId, (listener as SuspendDialogKind).enable)
        3 -> AdminApi.setUserLocked(api, userId, (listener as LockDialogKind).enable)
        else -> AdminApi.deleteUserDevice(api, userId, (listener as LogoutDeviceDialogKind).device.deviceId)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? = (suspend { call() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** An action of the screen: closes the dialog, runs request, then shows done and reloads. */
@Suppress("UNCHECKED_CAST")
private fun MessageSink.act(context: Context, dialogState: ObservableState, refresh: ObservableState, done: Int, request: suspend () -> Unit) =
    EncoderBase.dismissAndNotify(this, context, dialogState, refresh, done, request as (Any?) -> Any?)

/** Two-argument confirms: 1 saves the rate limit (per second, burst), 2 resets the password (password, log out devices). */
class ApiActionLambda(
    private val api: SynapseApi, private val userId: String, private val sink: MessageSink, private val context: Context,
    private val dialogState: ObservableState, private val refresh: ObservableState, private val kind: Byte,
) : BinaryLambda {
    override fun f(first: Any?, second: Any?): Any? {
        if (kind.toInt() == 1) {
            sink.act(context, dialogState, refresh, R.string.done_saved) { AdminApi.setUserRateLimit(api, userId, first as Long, second as Long) }
        } else {
            sink.act(context, dialogState, refresh, R.string.done_password_reset) {
                AdminApi.resetUserPassword(api, userId, first as String, second as Boolean)
            }
        }
        return Unit
    }
}

/** Confirms without input: 0 logs out all devices, 2 removes the rate limit; the 6-argument form quarantines the user's media. */
class ApiCallLambda private constructor(
    private val api: SynapseApi, private val userId: String, private val sink: MessageSink, private val context: Context,
    private val dialogState: ObservableState, private val refresh: ObservableState, private val kind: Int,
) : Action {
    constructor(api: SynapseApi, userId: String, sink: MessageSink, context: Context, dialogState: ObservableState, refresh: ObservableState, kind: Byte) :
        this(api, userId, sink, context, dialogState, refresh, kind.toInt())

    constructor(sink: MessageSink, dialogState: ObservableState, refresh: ObservableState, api: SynapseApi, userId: String, context: Context) :
        this(api, userId, sink, context, dialogState, refresh, -1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> sink.act(context, dialogState, refresh, R.string.done_logged_out) {
                AdminApi.deleteUserDevices(api, userId, ArrayList(AdminApi.getUserDevices(api, userId).devices.map { (it as AdminDevice).deviceId }))
            }
            2 -> sink.act(context, dialogState, refresh, R.string.done_saved) { AdminApi.clearRateLimitOverride(api, userId) }
            else -> {
                dialogState.value = null
                sink.scope.launchRequest(sink) {
                    val count = AdminApi.getUserQuarantinedMedia(api, userId).numQuarantined.toInt()
                    sink.show(context.resources.getQuantityString(R.plurals.quarantined_media, count, count))
                    refresh.value = (refresh.value as Int) + 1
                }
            }
        }
        return Unit
    }
}

/** Runs request in the sink's scope; a failure is shown. */
private fun CoroutineScope.launchRequest(sink: MessageSink, request: suspend () -> Unit) = launch {
    try {
        request()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        sink.show(ErrorTexts.describe(sink.context, e, ""))
    }
}

/** One-input confirms: 0 deactivates (erase), 1 sets the display name. */
class ApiInputActionLambda(
    private val api: SynapseApi, private val userId: String, private val sink: MessageSink, private val context: Context,
    private val dialogState: ObservableState, private val refresh: ObservableState, private val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        if (kind.toInt() == 0) {
            sink.act(context, dialogState, refresh, R.string.done_deactivated) { AdminApi.deactivateUser(api, userId, input as Boolean) }
        } else {
            sink.act(context, dialogState, refresh, R.string.done_saved) { AdminApi.setUserDisplayName(api, userId, (input as String).trim()) }
        }
        return Unit
    }
}

/** Saves the edited e-mails and phones. */
class InputConfirmLambda(
    @Suppress("UNUSED_PARAMETER") user: AdminUser, private val api: SynapseApi, private val userId: String, private val sink: MessageSink,
    private val context: Context, private val dialogState: ObservableState, private val refresh: ObservableState,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(threepids: Any?): Any? {
        sink.act(context, dialogState, refresh, R.string.done_saved) { AdminApi.setUserThreepids(api, userId, ArrayList(threepids as List<Threepid>)) }
        return Unit
    }
}

/**
 * The redaction's confirm (reason, limit): it starts the redaction, whose id goes to messageState
 * and whose dialog follows it. Kind 3 restarts textInputDialog.
 */
class DialogLambda private constructor(
    private val kind: Int, private val sink: MessageSink?, private val dialogState: ObservableState?, private val api: SynapseApi?,
    private val userId: String?, private val messageState: ObservableState?,
) : BinaryLambda {
    constructor(sink: MessageSink, dialogState: ObservableState, api: SynapseApi, userId: String, messageState: ObservableState) :
        this(-1, sink, dialogState, api, userId, messageState)

    constructor(kind: Byte) : this(kind.toInt(), null, null, null, null, null)

    @JvmField var title: String? = null
    @JvmField var initialValue: String? = null
    @JvmField var hint: String? = null
    @JvmField var onDismiss: (() -> Any?)? = null
    @JvmField var onConfirm: ((Any?) -> Any?)? = null

    override fun f(first: Any?, second: Any?): Any? {
        if (kind == 3) return EncoderBase.textInputDialog(title!!, initialValue, hint!!, onDismiss!!, onConfirm!!, first as Composer, 3073)
        dialogState!!.value = null
        sink!!.scope.launchRequest(sink) { messageState!!.value = AdminApi.startRedaction(api!!, userId!!, first as String?, second as Int).redactId }
        return Unit
    }
}

/** The deactivate confirm (kind 1): onConfirm with the erase choice. */
class DeactivateConfirmLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    @JvmField var onConfirm: ((Any?) -> Any?)? = null
    @JvmField var eraseState: ObservableState? = null

    override fun invoke(): Any? = onConfirm!!.invoke(eraseState!!.value as Boolean)
}

/** The text dialog's confirm button (kind 1): action with the typed text. */
class ConfirmActionLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var action: ((Any?) -> Any?)? = null
    @JvmField var state: ObservableState? = null

    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        TextButton(onClick = { action!!.invoke(state!!.value) }) { Text(stringResource(android.R.string.ok)) }
    }
}

/** A dialog's cancel button (kinds 12 to 14). */
class DismissActionLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var action: (() -> Any?)? = null

    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        TextButton(onClick = { action!!.invoke() }) { Text(stringResource(android.R.string.cancel)) }
    }
}

/** Kind 23 shows text (a dialog's title); 21 and 22 restart userDetailScreen. */
class StringArgLambda(@JvmField var text: String?, private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    constructor(kind: Byte) : this(null, 0, kind)

    override fun invoke(composer: Any?, changedArg: Any?): Any? = when (kind.toInt()) {
        23 -> (composer as Composer).emit { Text(text!!) }
        else -> EncoderBase.userDetailScreen(text!!, composer as Composer, changed or 1)
    }
}

/** The text dialog's field (kind 1). */
class HintFieldLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var hint: String? = null
    @JvmField var state: ObservableState? = null

    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        OutlinedTextField(value = state!!.value as String? ?: "", onValueChange = { state!!.value = it }, label = { Text(hint!!) }, singleLine = true)
    }
}

/** The deactivate dialog's erase option (kind 11). */
class EraseOptionLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?, Any?) -> Any? {
    @JvmField var eraseState: ObservableState? = null

    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        val erase = eraseState!!
        Row(Modifier.clickable { erase.value = erase.value != true }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = erase.value == true, onCheckedChange = { erase.value = it })
            Text(stringResource(R.string.deactivate_erase))
        }
    }
}

/** A row of a section: title, supporting text, tapped when enabled. */
@Composable
private fun UserRow(title: String, subtitle: String?, error: Boolean = false, onClick: (() -> Unit)?) {
    ListItem(
        headlineContent = { Text(title, color = if (error) MaterialTheme.colorScheme.error else androidx.compose.ui.graphics.Color.Unspecified) },
        supportingContent = subtitle?.let { { Text(it) } },
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
    )
}

/** Activity: the rooms the user is in, the media the user uploaded (opens the user's media). */
class ActivitySectionLambda(
    private val details: AdminUserDetails, private val navigator: ActionCallback, private val userId: String,
    @Suppress("UNUSED_PARAMETER") context: Context,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        val context = LocalContext.current
        UserRow(stringResource(R.string.joined_rooms), details.rooms.size.toString(), onClick = null)
        val media = details.mediaStat
        UserRow(
            stringResource(R.string.user_media),
            if (media == null) stringResource(R.string.no_media) else formatFileSize(context, media.mediaLength) + " · " + media.mediaCount,
        ) { navigator.invoke(UserMediaRoute(userId)) }
    }
}

/** Rate limit: the override now; tapped (when writable) it opens the editor. */
class RateLimitSectionLambda(
    private val details: AdminUserDetails, private val readOnly: Boolean, private val dialogState: ObservableState,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        val limit = details.rateLimit
        UserRow(
            stringResource(R.string.rate_limit_title),
            if (limit.messagesPerSecond == null && limit.burstCount == null) stringResource(R.string.rate_limit_none)
            else stringResource(R.string.rate_limit_value, limit.messagesPerSecond ?: 0L, limit.burstCount ?: 0L),
            onClick = if (readOnly) null else ({ dialogState.value = RateLimitDialogKind.instance }),
        )
    }
}

/** Deactivate: opens its type-the-id confirm. */
class DeactivateSectionLambda(private val dialogState: ObservableState) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).emit {
        UserRow(stringResource(R.string.deactivate), null, error = true) { dialogState.value = DeactivateDialogKind.instance }
    }
}

/** The user the screen shows, for its reactivate section. */
val LocalShownUser = androidx.compose.runtime.staticCompositionLocalOf { "" }

/** Reactivate a deactivated user: a new password, then the account is active again, its message shows in the screen's host and the screen reloads. */
class ReactivateRow(private val sink: MessageSink, private val refresh: ObservableState) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).emit { Reactivate(sink, refresh) }
}

@Composable
private fun Reactivate(sink: MessageSink, refresh: ObservableState) {
    val context = LocalContext.current
    val userId = LocalShownUser.current
    var asking by remember { mutableStateOf(false) }
    UserRow(stringResource(R.string.reactivate), null) { asking = true }
    if (!asking) return
    val password = remember { mutableStateOf(TextCompose.randomToken()) }
    AlertDialog(
        onDismissRequest = { asking = false },
        title = { Text(stringResource(R.string.reactivate)) },
        text = { OutlinedTextField(password.value, { password.value = it }, label = { Text(stringResource(R.string.new_password)) }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = {
                asking = false
                val api = container(context).sessionManager.sessionFlow.value?.api ?: return@TextButton
                sink.run(context.getString(R.string.done_reactivated), RefreshLambda(refresh, null, 11.toByte())) {
                    // Synapse's admin API reactivates through the user's PUT, with a password for a local account.
                    api.put(AdminApi.API_V2, "users", userId, payload = kotlinx.serialization.json.JsonObject(mapOf(
                        "deactivated" to kotlinx.serialization.json.JsonPrimitive(false),
                        "password" to kotlinx.serialization.json.JsonPrimitive(password.value),
                    )))
                }
            }, enabled = password.value.length >= 8) { Text(stringResource(R.string.reactivate)) }
        },
        dismissButton = { TextButton(onClick = { asking = false }) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** The user screen's dialogs that the first commit calls by name and does not hold. */
object UserDialogs {
    /** The e-mails and phones editor: ThreepidsBody in a dialog; OK saves the edited list. */
    @JvmStatic fun threepids(user: AdminUser, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?, composer: Composer) = composer.emit {
        val original = (user.threepids ?: emptyList<Threepid>()) as List<Threepid>
        val list = remember { ObservableList().apply { addAll(original) } }
        val phone = remember { ObservableState.of(mutableStateOf(false)) }
        val input = remember { ObservableState.of(mutableStateOf("")) }
        val medium = if (phone.value == true) "msisdn" else "email"
        val typed = (input.value as String).trim().let { if (medium == "msisdn") it.filter(Char::isDigit) else it }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(stringResource(R.string.threepids_title)) },
            text = {
                ThreepidsBody().apply {
                    this.user = user; threepids = list; phoneSelected = phone; this.input = input
                    primaryValue = typed.ifEmpty { null }; secondaryValue = medium
                    addedCount = list.count { it !in original }; removedCount = original.count { it !in list }
                }.f(ComposerImpl(androidx.compose.runtime.currentComposer), 0)
            },
            confirmButton = { TextButton(onClick = { onConfirm(ArrayList(list)) }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }

    /** Redacting the user's events: the rooms it reaches and an optional reason; confirm starts it. */
    @JvmStatic fun redact(user: AdminUser, rooms: Int?, onDismiss: () -> Any?, onConfirm: (Any?, Any?) -> Any?, composer: Composer) = composer.emit {
        val reason = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(stringResource(R.string.redact_user_title, user.displayNameOrId())) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(pluralStringResource(R.plurals.redact_user_body, rooms ?: 0, rooms ?: 0))
                    OutlinedTextField(reason.value, { reason.value = it }, label = { Text(stringResource(R.string.redact_reason)) }, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(onClick = { onConfirm(reason.value.ifBlank { null }, REDACT_LIMIT) }) {
                    Text(stringResource(R.string.redact), color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }

    /** Synapse's default number of events redacted per room. */
    private const val REDACT_LIMIT = 1000

    /** The redaction's status (ComposeLambdaBody 19), read again every 2 s until it completes. */
    @JvmStatic fun redactStatus(redactId: String, onDismiss: () -> Any?, composer: Composer) = composer.emit {
        val context = LocalContext.current
        val status = remember { mutableStateOf<com.raldevex.synapsectrl.data.admin.RedactStatus?>(null) }
        val failed = remember { mutableStateOf(false) }
        LaunchedEffect(redactId) {
            val api = container(context).sessionManager.sessionFlow.value?.api ?: return@LaunchedEffect
            while (status.value?.status != "complete") {
                try {
                    status.value = AdminApi.getRedactStatus(api, redactId)
                    failed.value = false
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failed.value = true
                }
                delay(2000)
            }
        }
        val body = ComposeLambdaBody(19.toByte())
        body.firstCapture = ObservableState.of(failed)
        body.secondCapture = status.value
        body.thirdCapture = redactId
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(stringResource(R.string.redact_status_title)) },
            text = { Slot(ComposableSlot(-1020170571, true, UserSlotBody(body))) },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
        )
    }
}

/** The profile section's row actions: kind 29 edits the display name, StateHolderCallback 0 the e-mails and phones. */
class StateHolderAction(@Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    @JvmField var state: ObservableState? = null

    override fun invoke(): Any? {
        state!!.value = DisplayNameDialogKind.instance
        return Unit
    }
}

class StateHolderCallback(@Suppress("UNUSED_PARAMETER") kind: Byte) : Action {
    @JvmField var state: ObservableState? = null

    override fun invoke(): Any? {
        state!!.value = InputDialogKind.instance
        return Unit
    }
}
