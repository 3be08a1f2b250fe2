/*
 * The Compose join for the user screen (EncoderBase.userDetailScreen in CloseUtils.kt) and its
 * dialogs: the composer calls and library-looking names that CloseUtils.kt makes, handed to the
 * real Compose and material3 in the style of EventReportJoin.kt. Names that another join already
 * uses for other shapes (LayoutConstants, ThemeColors, ...) reach these objects through CloseUtils.kt's
 * imports.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminUser
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer as RealComposer

typealias ComposerHandle = Composer

/**
 * Each extension below maps a name CloseUtils.kt calls to a Composer member: replace groups close
 * with endGroup(false), nodes with endGroup(true).
 */
fun Composer.changedBoolean(value: Boolean) = real.changed(value)
fun Composer.endReplaceGroup() = endGroup(false)
fun Composer.endNode() = endGroup(true)
fun Composer.isInserting() = inserting
fun Composer.isSkipping() = real.skipping
fun Composer.compositionLocalMap() = currentLocalMap()
/**
 * Same value as compositionLocalMap; both read currentLocalMap().
 */
fun Composer.localMap() = currentLocalMap()

/**
 * Only stores the restart lambda in block; calling it is left to whatever reads block.
 */
fun ScopeUpdater.updateScope(restart: Function2<*, *, *>) {
    block = restart
}

/** The screen's user under the names CloseUtils.kt reads. */
fun AdminUser.displayNameOrId(): String = displayname?.takeIf { it.isNotBlank() } ?: name
/**
 * The Matrix user id is the account's name field; isAdmin and displayName read admin and
 * displayname unchanged.
 */
val AdminUser.userId: String get() = name
val AdminUser.isAdmin: Boolean get() = admin
val AdminUser.displayName: String? get() = displayname

/**
 * A decompiled body run as a real composable lambda, with the obfuscated composer (a Composer) it
 * casts to: two arguments (composer, changed) or three (scope first). Kotlin tells a function's
 * arity by its interface, so each arity has its own class.
 */
internal class UserSlotBody(private val body: Any) : (RealComposer, Int) -> Any? {
    /**
     * Each call wraps the runtime composer in a new ComposerImpl, so the body gets that wrapper,
     * with changed passed through as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: RealComposer, changed: Int): Any? = (body as (Any?, Any?) -> Any?).invoke(ComposerImpl(composer), changed)
}

/**
 * The three-argument form for bodies that take a scope first, such as ColumnScope content; the
 * scope is passed through unchanged.
 */
internal class UserSlotBody3(private val body: Any) : (Any?, RealComposer, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: RealComposer, changed: Int): Any? =
        (body as (Any?, Any?, Any?) -> Any?).invoke(scope, ComposerImpl(composer), changed)
}

/**
 * Runs three-argument content with the given scope; a runtime ComposableLambda is called directly,
 * anything else is cast to the plain function type, and changed is always 0.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun Slot3(content: Any, scope: Any?) {
    // Read inside this composable, so the content joins the caller's composition.
    val composer = androidx.compose.runtime.currentComposer
    if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(scope, composer, 0)
    else (content as (Any?, RealComposer, Int) -> Any?).invoke(scope, composer, 0)
}

object ComposeUtils {
    /**
     * Resolves the app's container from any Context through container().
     */
    @JvmStatic fun appGraph(context: Context): AppConfig = container(context)

    /**
     * The wrapper is picked by arity: a Function3 body gets UserSlotBody3, any other gets
     * UserSlotBody; the lambda is remembered under key with tracking on.
     */
    @JvmStatic fun composableLambda(key: Int, body: Any, composer: Composer): ComposableSlot =
        ComposableSlot(composer.read { rememberComposableLambda(key, true, if (body is Function3<*, *, *, *>) UserSlotBody3(body) else UserSlotBody(body)) })

    /**
     * The task gets the effect's coroutine scope and continuation: if it returns
     * COROUTINE_SUSPENDED the effect waits until the continuation resumes, otherwise its return
     * value ends the effect at once.
     */
    @JvmStatic fun launchedEffect(task: (Any?, Any?) -> Any?, composer: Composer, key: Any?) = composer.emit {
        LaunchedEffect(key) { suspendCoroutineUninterceptedOrReturn<Any?> { task(this, it) } }
    }

    /**
     * Same as launchedEffect with two keys; a change to either cancels the running task and starts
     * it again.
     */
    @JvmStatic fun launchedEffect2(key1: Any?, key2: Any?, task: (Any?, Any?) -> Any?, composer: Composer) = composer.emit {
        LaunchedEffect(key1, key2) { suspendCoroutineUninterceptedOrReturn<Any?> { task(this, it) } }
    }

    /**
     * The three-key form; a change to any key restarts the task.
     */
    @JvmStatic fun launchedEffect3(key1: Any?, key2: Any?, key3: Any?, task: (Any?, Any?) -> Any?, composer: Composer) = composer.emit {
        LaunchedEffect(key1, key2, key3) { suspendCoroutineUninterceptedOrReturn<Any?> { task(this, it) } }
    }

    @JvmStatic fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) = composer.emit {
        // The effect gets the DisposableEffectScope and must return its result (onDispose's),
        // which the cast requires.
        androidx.compose.runtime.DisposableEffect(key) { effect(this) as androidx.compose.runtime.DisposableEffectResult }
    }

    /** Bits 0 to 3 of mask leave start, top, end and bottom out (0 each). */
    @JvmStatic fun paddingSides(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        withPaddingEdgesDefaults(modifier, start, top, end, bottom, mask).let { UiModifier(it.mod) }

    /**
     * Forwards to paddingSymmetric; paddingWithDefaults below takes a mask for the omitted sides.
     */
    @JvmStatic fun paddingHorizontalVertical(modifier: Any?, horizontal: Float, vertical: Float) = paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic fun paddingWithDefaults(modifier: Any?, horizontal: Float, vertical: Float, mask: Int) =
        paddingSymmetricDefaults(modifier, horizontal, vertical, mask)
}

object StateHelpers {
    /**
     * The collected State is wrapped in ObservableState, so reads recompose the caller when the
     * flow emits.
     */
    @JvmStatic fun collectAsState(flow: StateFlow<*>, composer: Composer): ObservableState = ObservableState.of(composer.read { flow.collectAsState() })
}

object NavigatorLocals {
    /**
     * The navigator local is LocalActionCallback.CURRENT under the name CloseUtils.kt reads.
     */
    @JvmField val localNavigator: Any = LocalActionCallback.CURRENT
}

object UserLayout {
    /**
     * The four node setters are LayoutConstants' own, re-exported so CloseUtils.kt reaches them
     * through this object.
     */
    @JvmField val setMeasurePolicy = LayoutConstants.setMeasurePolicy
    @JvmField val setLocalMap = LayoutConstants.setLocals
    @JvmField val setCompositeKeyHash = LayoutConstants.setKeyHash
    @JvmField val setModifier = LayoutConstants.setModifier
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowTop: Alignment.Vertical = Alignment.Top
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    /**
     * A state made with this policy treats every write as a change, even when the new value equals
     * the old.
     */
    @JvmField val neverEqual: Any = neverEqualPolicy<Any?>()
}

object UserArrangements {
    /**
     * Top comes from Arrangements and start from Compose's Arrangement; spacedBy forwards its gap
     * to Arrangements.spacedBy.
     */
    @JvmField val top = Arrangements.TOP
    @JvmField val start: Any = Arrangement.Start
    @JvmStatic fun spacedBy(space: Float) = Arrangements.spacedBy(space)
}

object UserEmpties {
    /**
     * The shared empty marker and empty modifier are exposed under the screen's names.
     */
    @JvmField val empty: Any = EmptyMarkers.EMPTY
    @JvmField val instance: UiModifier = EmptyModifier.INSTANCE
}

object UserNodes {
    /**
     * Both forward to NodeUpdater: set writes a value under a key, updateNode updates the
     * composite key.
     */
    @JvmStatic fun set(key: ComposeKey, composer: Composer, value: Any?) = NodeUpdater.set(key, composer, value)
    @JvmStatic fun updateNode(composer: Composer) = NodeUpdater.updateCompositeKey(composer)
}

object ComposeNodeHelper {
    /**
     * Stores the hash as the key's value on the first composer; the second is accepted only to
     * match the call shape.
     */
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, key: ComposeKey, @Suppress("UNUSED_PARAMETER") same: Composer) =
        NodeUpdater.set(key, composer, hash)
}

object CompositionKeys {
    /**
     * The composer's compound key hash, returned as a Long.
     */
    @JvmStatic fun currentKeyHash(composer: Composer): Long = composer.compoundKeyHash
}

object UserSizes {
    /**
     * One shared fill-max-size modifier; fillMaxWidth instead appends to the modifier it is given.
     */
    @JvmField val fillMaxSize = UiModifier(Modifier.fillMaxSize())
    @JvmStatic fun fillMaxWidth(modifier: Any?) = UiModifier(modifier.mod.fillMaxWidth())
    @JvmStatic fun width(width: Float) = SizeModifiers.width(width)
}

object Dimensions {
    /**
     * A bare Float; the caller applies the unit.
     */
    @JvmField val screenPadding = 16f
}

object ScrollModifiers {
    /**
     * Both forward to Launchers; enabled false turns off scrolling.
     */
    @JvmStatic fun verticalScroll(modifier: Any?, state: androidx.compose.foundation.ScrollState, enabled: Boolean) =
        Launchers.verticalScroll(modifier, state, enabled)
    @JvmStatic fun rememberScrollState(composer: Composer) = Launchers.rememberScrollState(composer)
}

object InsetModifiers {
    /** The screen sits inside the root's insets already. */
    @JvmStatic fun withInsets(modifier: Any?) = UiModifier(modifier.mod)
}

object BoxScopeHolder {
    /**
     * The one AlignScope instance handed out as the box scope.
     */
    @JvmField val instance = AlignScope.INSTANCE
}

/**
 * Turns a Compose Alignment into a BoxAlignment before aligning.
 */
fun AlignScope.align(modifier: Any?, alignment: Alignment) = align(modifier, BoxAlignment(alignment))

/** Typography roles the screen reads. */
class TypographySet(typography: Typography) {
    // The headline role uses titleLarge and the caption role uses bodySmall of the theme passed
    // in.
    @JvmField val headlineStyle: TextStyle = typography.titleLarge
    @JvmField val captionStyle: TextStyle = typography.bodySmall
}

object UserTypography {
    /**
     * The local builds a TypographySet from MaterialTheme's typography wherever it is read.
     */
    @JvmField val localTypography: Any = LocalKey { TypographySet(it.read { MaterialTheme.typography }) }
}

object TextStyles {
    /**
     * TextStyle.Default sets no size or colour, so text using it keeps its other settings.
     */
    @JvmField val secondaryStyle: TextStyle = TextStyle.Default
}

/** Theme colours, packed as Compose colours are. */
class SchemeColors(@JvmField val tertiary: Long)

object UserThemeColors {
    /**
     * Colours are read from MaterialTheme in the caller's composition and returned as their packed
     * value bits in a Long.
     */
    @JvmStatic fun secondaryText(composer: Composer): Long = composer.read { MaterialTheme.colorScheme.onSurfaceVariant }.value.toLong()
    @JvmStatic fun errorColor(composer: Composer): Long = composer.read { MaterialTheme.colorScheme.error }.value.toLong()
    @JvmStatic fun colorScheme(composer: Composer) = SchemeColors(composer.read { MaterialTheme.colorScheme.tertiary }.value.toLong())
}

/**
 * Reverses that packing; 0 is read as "no colour", so Text takes its colour from the style.
 */
private fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

object TextComponents {
    // Only text, modifier, color and style reach Text; size, weight, spacing, line and overflow
    // settings are ignored, and a null style means bodyLarge.
    @JvmStatic fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.emit { Text(text, modifier.mod, color = color(color), style = style ?: MaterialTheme.typography.bodyLarge) }
}

object ResourceHelpers {
    @JvmStatic fun parseFontFamily(parser: org.xmlpull.v1.XmlPullParser, resources: android.content.res.Resources): Any? =
        androidx.core.content.res.FontResourcesParserCompat.parse(parser, resources)

    /**
     * Looks the string up through StringResources with the wrapped composer.
     */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = StringResources.getString(id, composer)

    /**
     * The arguments are spread into stringResource as format arguments, in order.
     */
    @JvmStatic fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = composer.read { stringResource(id, *(args as Array<Any>)) }

    /** The message after a redaction starts: its id, whose status the dialog follows. */
    @JvmStatic fun messageDialog(message: String, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        UserDialogs.redactStatus(message, onDismiss, composer)

    /** The e-mails and phones editor: ThreepidsBody in a dialog, saved with the edited list. */
    @JvmStatic fun inputDialog(user: AdminUser, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?, composer: Composer, changed: Int) =
        UserDialogs.threepids(user, onDismiss, onConfirm, composer)

    /** The redaction's confirm: the rooms it reaches, a reason, then start. */
    @JvmStatic fun countDialog(user: AdminUser, rooms: Int?, onDismiss: () -> Any?, onConfirm: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
        UserDialogs.redact(user, rooms, onDismiss, onConfirm, composer)
}

object DialogComponents {
    @JvmStatic fun alertDialog(
        onDismiss: () -> Any?, confirmButton: Any, modifier: Any?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?,
        dismissOnBack: Boolean, usePlatformWidth: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        // Only dismiss, confirm, dismiss button, title and text are forwarded; modifier, icon and
        // the window flags are ignored.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { Slot(confirmButton) },
            dismissButton = dismissButton.slot(),
            title = title.slot(),
            text = text.slot(),
        )
    }
}

object UserConfirmDialogs {
    /** Confirms one account action; a destructive one (flag false) shows its button in the error colour. */
    @JvmStatic fun confirmationDialog(
        title: String, body: String, confirmText: String, onDismiss: () -> Any?, onConfirm: () -> Any?, flag: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(title) },
            text = { Text(body) },
            confirmButton = {
                TextButton(onClick = { onConfirm() }) {
                    // Unspecified keeps the button's own colour, so only flag false paints the
                    // label in the error colour.
                    Text(confirmText, color = if (flag) Color.Unspecified else MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }

    /**
     * Accepts three arguments and draws nothing.
     */
    @JvmField val defaultContent: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Unit }
}

object MessageViews {
    @JvmStatic fun messageHost(state: MessageHostState, modifier: Any?, snackbar: Any?, composer: Composer, changed: Int) = composer.emit {
        // The snackbar parameter is ignored; the host draws its default snackbars.
        SnackbarHost(state.host, modifier.mod)
    }
}

object ScreenComponents {
    @JvmStatic fun topBar(title: String, back: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int) = composer.emit {
        // Only the title is drawn; back and actions are ignored.
        ScreenHeader(title)
    }

    /** A titled section: the title, the content in an outlined card, the footer note. */
    @JvmStatic fun section(title: String?, icon: Any?, footer: String?, content: Any, composer: Composer, changed: Int, defaults: Int) = composer.emit {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            title?.let { Text(it, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary) }
            // The card's ColumnScope is passed as scope, so content receives it as its first
            // argument.
            OutlinedCard(Modifier.fillMaxWidth()) { Column { Slot3(content, this) } }
            footer?.let { Text(it, Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
    }

    /**
     * Only alpha is applied; scale, translation, shadow, shape and clip are ignored.
     */
    @JvmStatic fun graphicsLayer(
        modifier: UiModifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shadow: Long, shape: Any?,
        clip: Boolean, ambient: Long, spot: Long, compositing: Int, defaults: Int,
    ) = UiModifier(modifier.mod.graphicsLayer(alpha = alpha))

    @JvmStatic fun dialogWindow(onDismiss: () -> Any?, properties: Any?, content: Any, composer: Composer, changed: Int) = composer.emit {
        // Properties that are not DialogProperties fall back to the defaults.
        Dialog(onDismissRequest = { onDismiss() }, properties = properties as? DialogProperties ?: DialogProperties()) { Slot(content) }
    }
}

/** The user screen's common views: TextCompose's, under the names CloseUtils.kt gives them. */
object CommonViews {
    /**
     * Each view here forwards to TextCompose; the callbacks are cast to Action on the way.
     */
    @JvmStatic fun rememberMessageHost(composer: Composer): MessageSink = TextCompose.rememberStore(composer)

    @JvmStatic fun errorView(error: Throwable, onRetry: () -> Any?, composer: Composer, changed: Int) =
        TextCompose.ErrorMessage(error, onRetry as Action, composer, changed)

    /**
     * The modifier is ignored; LoadingView is drawn as is.
     */
    @JvmStatic fun loadingView(modifier: Any?, composer: Composer, changed: Int) = composer.emit { LoadingView() }

    @JvmStatic fun avatar(url: String?, name: String, size: Float, composer: Composer, changed: Int, defaults: Int) =
        TextCompose.ProfileAvatar(url, name, size, composer, changed, defaults)

    @JvmStatic fun tag(text: String, color: Long, composer: Composer, changed: Int, defaults: Int) =
        TextCompose.Caption(text, color, composer, changed, defaults)

    @JvmStatic fun checkboxConfirmDialog(
        title: String, body: String, userId: String, confirmText: String, onDismiss: () -> Any?, onConfirm: () -> Any?,
        extra: ComposableSlot, composer: Composer, changed: Int, defaults: Int,
    ) = TextCompose.ActionRow(title, body, userId, confirmText, onDismiss as Action, onConfirm as Action, extra, composer, changed, defaults)

    /** Reset password's new password: a random one. */
    @JvmStatic fun initialOptions(): String = TextCompose.randomToken()
}

object SharedLambdas {
    @JvmField val rateLimitTitle: Any = titleOf(R.string.rate_limit_title)
    @JvmField val optionDialogTitle: Any = titleOf(R.string.reset_password)

    /**
     * Each title is a non-tracked slot, keyed by its string id, that draws that string.
     */
    private fun titleOf(id: Int): Any = ComposableSlot(id, false, { composer: RealComposer, _: Int -> composer.read { Text(stringResource(id)) } })
}

/** The user screen (UserRoute): userDetailScreen on the wrapped composer. */
@Composable
fun UserScreen(userId: String) {
    // Children can read the shown user id through LocalShownUser while userDetailScreen runs.
    androidx.compose.runtime.CompositionLocalProvider(LocalShownUser provides userId) {
        // The runtime composer is wrapped in a new Composer, with changed 0 so nothing is assumed
        // unchanged.
        EncoderBase.userDetailScreen(userId, Composer(androidx.compose.runtime.currentComposer), 0)
    }
}

/** A user's sessions (SessionsRoute): the whois connections as ScreenContentLambda's default case lists them. */
@Composable
fun SessionsScreen(app: AppConfig, userId: String) {
    val session by app.sessionManager.sessionFlow.collectAsState()
    val context = androidx.compose.ui.platform.LocalContext.current
    val sessions = androidx.compose.runtime.remember { mutableStateOf<List<SessionInfo>?>(null) }
    val failure = androidx.compose.runtime.remember { mutableStateOf<Throwable?>(null) }
    // Loads again when the session or the user changes, cancelling any earlier load.
    LaunchedEffect(session, userId) {
        val api = session?.api ?: return@LaunchedEffect
        // Only the error is reset; an earlier list stays until the new one arrives.
        failure.value = null
        try {
            // One SessionInfo per connection: devices, then their sessions, then each connection;
            // two devices with one session of three connections each give six rows.
            sessions.value = com.raldevex.synapsectrl.data.admin.AdminApi.getWhois(api, userId).devices.orEmpty().flatMap { (device, info) ->
                ((info as com.raldevex.synapsectrl.data.admin.WhoisDevice).sessions.orEmpty()).flatMap {
                    (it as com.raldevex.synapsectrl.data.admin.WhoisSession).connections.orEmpty().map { connection ->
                        connection as com.raldevex.synapsectrl.data.admin.WhoisConnection
                        SessionInfo().apply {
                            ip = connection.ip
                            // The device map key becomes the row's device.
                            this.device = device as String
                            // A connection without a last-seen time gets 0.
                            lastSeen = connection.lastSeen ?: 0L
                            details = connection.userAgent
                        }
                    }
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so cancelling the effect on a key change or on leaving is not shown as a
            // failure.
            throw e
        } catch (e: Exception) {
            // Any other failure is kept and shown in place of the list.
            failure.value = e
        }
    }
    // The whole column scrolls, header included.
    Column(Modifier.fillMaxSize().verticalScroll(androidx.compose.foundation.rememberScrollState())) {
        ScreenHeader(stringResource(R.string.sessions_title))
        val list = sessions.value
        val error = failure.value
        when {
            // Described with an empty server name.
            error != null -> Text(ErrorTexts.describe(context, error, ""), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            list == null -> LoadingView()
            else -> {
                // The rows come from ScreenContentLambda 13, given the list and the context and
                // drawn in this column through a CardScope.
                val rows = ScreenContentLambda(13.toByte())
                rows.primary = list
                rows.secondary = context
                rows.invoke(CardScope(this), UiComposer(androidx.compose.runtime.currentComposer), 0)
            }
        }
    }
}
