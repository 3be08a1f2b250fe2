/*
 * Gathers, in the companion of an abstract kotlinx.serialization encoder, static helpers of
 * several kinds: Compose screens, dialogs and buttons for managing one user; an accessibility pass
 * that maps semantics nodes to the screen area left uncovered by nodes above them; and small
 * utilities for closing, rounding, array copying, channels, thread pools, fonts and dynamic color
 * schemes. The composable functions share one protocol: open a restart group, fold argument
 * comparisons into dirty bits, run or skip, then store a restart block holding the arguments.
 * userDetailScreen owns five remembered states that drive loading, error, message and dialog
 * display. The encoder half routes every primitive write into encodeValue.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Region
import android.graphics.Typeface
import android.os.Binder
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.util.TypedValue
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminDevice
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.admin.RateLimit
import com.raldevex.synapsectrl.data.api.SynapseApi as ApiClient
import com.raldevex.synapsectrl.data.server.Server
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.SerializationException as SerializationFailure
import unnamed.BoxLayout as BoxLayouts
import unnamed.UserArrangements as Arrangements
import unnamed.UserConfirmDialogs as ConfirmDialogs
import unnamed.UserEmpties as EmptyMarkers
import unnamed.UserEmpties as EmptyModifier
import unnamed.UserLayout as LayoutConstants
import unnamed.UserNodes as NodeUpdater
import unnamed.UserSizes as SizeModifiers
import unnamed.UserThemeColors as ThemeColors
import unnamed.UserTypography as TypographyLocals
import unnamed.ActionCallback as ScreenNavigator
import unnamed.AdminPanelContent as SectionContentLambda
import unnamed.AdminScreenContent as FormContentLambda
import unnamed.AdminUserDetails as UserDetails
import unnamed.ComposeLambdaBody as DialogActionHolder
import unnamed.MessageSink as MessageHost
import unnamed.SaveAndFinishAction as DialogActionLambda
import unnamed.UserDetailsContent as ProfileSectionLambda
import unnamed.EmptyNodeMaps as EmptyMaps
import unnamed.UserAnimatable as AnimatableValue
import unnamed.UserColors as Colors
import org.xmlpull.v1.XmlPullParserException
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base for encoders in which every primitive encode call ends in encodeValue, and each
 * encodeXxxElement helper first calls the encodeElement hook. A subclass supplies encodeElement
 * and encodeInline and overrides encodeValue for the value kinds it accepts, because the default
 * rejects all of them. The companion carries unrelated static helpers that callers reach without
 * an instance.
 */
public abstract class EncoderBase : Encoder, CompositeEncoder {

    public companion object {
        @JvmField
        public var cachedEntry: CachedEntry? = null

        /**
         * Vectors of one to four components, all positive infinity here and all negative infinity
         * in the group below. Each is built once at class initialization, and every reader
         * receives that same object rather than a copy.
         */
        @JvmField
        public val positiveInfinity1D: Vector1D = Vector1D(Float.POSITIVE_INFINITY)

        @JvmField
        public val positiveInfinity2D: Vector2D = Vector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        public val positiveInfinity3D: Vector3D =
            Vector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        @JvmField
        public val positiveInfinity4D: Vector4D = Vector4D(
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
        )

        @JvmField
        public val negativeInfinity1D: Vector1D = Vector1D(Float.NEGATIVE_INFINITY)

        @JvmField
        public val negativeInfinity2D: Vector2D = Vector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        public val negativeInfinity3D: Vector3D =
            Vector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        public val negativeInfinity4D: Vector4D = Vector4D(
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
        )

        /**
         * Zero-length array that collectionToArray returns for an empty collection, so every empty
         * result shares one instance instead of allocating.
         */
        @JvmField
        public val emptyObjects: Array<Any?> = arrayOfNulls(0)

        /**
         * Composable holders, each built once with a fixed integer key, a false flag and a content
         * lambda. Because they are created at class initialization, each keeps the same identity
         * across every composition that uses it, so identity-based change checks see it as
         * unchanged.
         */
        @JvmField
        public val lambdaMinus1886371475: ComposableLambdaHolder =
            ComposableLambdaHolder(-1886371475, false, ContentLambda(13.toByte()))

        @JvmField
        public val lambda1132579094: ComposableLambdaHolder =
            ComposableLambdaHolder(1132579094, false, ContentLambda(14.toByte()))

        @JvmField
        public val lambdaMinus1858199793: ComposableLambdaHolder =
            ComposableLambdaHolder(-1858199793, false, ContentLambda(15.toByte()))

        @JvmField
        public val lambda801162831: ComposableLambdaHolder =
            ComposableLambdaHolder(801162831, false, GroupedContentLambda(22.toByte()))

        @JvmField
        public val lambda641200809: ComposableLambdaHolder =
            ComposableLambdaHolder(641200809, false, SharedContentLambda(19.toByte()))

        /** Types that may be stored in a saved-state bundle. */
        @JvmField
        public val acceptableClasses: Array<Class<*>> = arrayOf(
            Serializable::class.java, Parcelable::class.java, String::class.java, SparseArray::class.java,
            Binder::class.java, Size::class.java, SizeF::class.java,
        )

        @JvmField
        public val multiFunction: MultiFunction = MultiFunction(5.toByte())

        @JvmField
        public val configLambda: ConfigLambda = ConfigLambda(25.toByte())

        @JvmField
        public val switchFunction: SwitchFunction = SwitchFunction(2.toByte())

        /**
         * Fallback rectangle from (0,0) to (10,10). addWithParentBounds records it for a node
         * whose parent is missing or not placed.
         */
        @JvmField
        public val defaultNodeBounds: FloatRect = FloatRect(0.0f, 0.0f, 10.0f, 10.0f)

        /**
         * Shared indication settings that conditionalClick puts into every IndicationElement it
         * creates.
         */
        @JvmField
        public val indicationConfig: IndicationConfig = IndicationConfig()

        /**
         * Composable text-style button. It resolves the arguments the caller left out, then hands
         * everything to buttonCore with no elevation and no border. Bits in defaults mark the
         * omitted arguments: 2 for modifier, 4 for enabled, 8 for shape and 0x10 for colors. The
         * dirty word is built in buttonCore's own slot layout, so it can be passed down as
         * buttonCore's changed value once 0x7ffffffe has cleared bit 0 and the sign bit.
         */
        @JvmStatic
        public fun textButton(
            onClick: () -> Any?,
            modifier: UiModifier,
            enabled: Boolean,
            shape: ShapeSpec,
            colors: ButtonColorSet,
            contentPadding: PaddingSpec,
            content: (Any?, Any?, Any?) -> Any?,
            composer: ComposerHandle,
            changed: Int,
            defaults: Int,
        ) {
            // Opens a restart group with a fixed key. Every path through the function must reach
            // endRestartGroup below, or the group structure goes out of balance.
            composer.startRestartGroup(-1061374109)
            // Each parameter owns three bits of dirty, starting at bit 1. The composer's
            // comparison adds 4, shifted into the slot, when the value differs, and 2 when it is
            // the same. A slot the caller already filled through changed (mask 6 for slot 0) is
            // not compared again. Example: a new onClick instance gives 4; the modifier slot then
            // adds 32 or 16, and enabled adds 256 or 128.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var actualModifier = modifier
            // A defaulted modifier is not compared. Both bits of its slot are set instead, because
            // EmptyModifier replaces the passed value below.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedBoolean(enabled)) 256 else 128
            }
            var actualShape = shape
            if ((changed and 0xc00) == 0) {
                // The && short-circuits. When shape is defaulted (defaults bit 8), changed() is
                // never called and the slot gets 1024, its unchanged bit.
                dirty = dirty or if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024
            }
            var actualColors = colors
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composer.changed(colors)) 16384 else 8192
            }
            // 0x6db0000 sets both low bits (value 6) in slots 5 to 8: buttonCore's elevation,
            // border and padding slots and its slot 8. These are arguments this function fixes
            // itself instead of comparing. Content sits in slot 9, where the comparison adds
            // 536870912 or 268435456.
            var flags = dirty or 0x6db0000
            if ((0x30000000 and changed) == 0) {
                flags = flags or if (composer.changedInstance(content)) 536870912 else 268435456
            }
            var resolvedEnabled = true
            var actualEnabled = enabled
            val actualPadding: PaddingSpec
            // The mask 0x12492493 keeps bit 0 and the unchanged bit of slots 0 to 9. The result
            // equals 306783378 (0x12492492) only when bit 0 is clear and every slot reads
            // unchanged. Only then is the second argument false, letting the composer skip. Bit 0
            // itself is passed separately as the first argument.
            if (composer.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378)) {
                composer.startDefaults()
                // When the caller set bit 0 of changed and the stored defaults are still valid,
                // the defaults group is skipped and the arguments are used as passed. The slots of
                // a defaulted shape (0x1c00) and defaulted colors (0xe000) are cleared to zero.
                // buttonCore then compares those values itself, instead of trusting bits computed
                // from an argument that was never used.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        flags = flags and 0x1c00.inv()
                    }
                    actualPadding = contentPadding
                    if ((defaults and 0x10) != 0) {
                        flags = flags and 0xe000.inv()
                    }
                } else {
                    // Fresh defaults pass: each defaulted argument is replaced by its default.
                    // enabled becomes true when it was defaulted and keeps the passed value
                    // otherwise.
                    if (modifierDefault != 0) {
                        actualModifier = EmptyModifier.instance
                    }
                    if (enabledDefault == 0) {
                        resolvedEnabled = enabled
                    }
                    if ((defaults and 8) != 0) {
                        actualShape = ShapeTokens.resolve(TextButtonTokens.containerShape, composer)
                        flags = flags and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        // Default colors are built once per color-scheme object and cached in its
                        // cachedButtonColors field. Later buttons under the same scheme reuse that
                        // ButtonColorSet, which keeps its identity stable for change checks. The
                        // set is assembled from transparent, the scheme's Primary color,
                        // transparent again, and the disabled label color with the token opacity
                        // applied.
                        val scheme = composer.consume(ColorSchemes.localColorScheme) as ColorSchemeData
                        var cached = scheme.cachedButtonColors
                        if (cached == null) {
                            val transparent = Colors.transparent
                            val primary = ColorSchemes.colorFor(scheme, ColorToken.Primary)
                            val disabled = ColorSchemes.colorFor(scheme, DisabledLabelTokens.labelTextColor)
                            val disabledContent = Colors.withAlpha(DisabledLabelTokens.labelTextOpacity, disabled)
                            cached = ButtonColorSet(transparent, primary, transparent, disabledContent)
                            scheme.cachedButtonColors = cached
                        }
                        actualColors = cached
                        flags = flags and 0xe000.inv()
                    }
                    actualPadding = ButtonPaddings.textButtonPadding
                    actualEnabled = resolvedEnabled
                }
                composer.endDefaults()
                // Elevation and border are passed as null, so buttonCore runs no elevation effect
                // and draws no border. A defaults value of 0 means buttonCore resolves none of its
                // own defaults.
                buttonCore(
                    onClick, actualModifier, actualEnabled, actualShape, actualColors, null, null, actualPadding,
                    content, composer, flags and 0x7ffffffe, 0,
                )
            } else {
                // Skipped run: nothing is emitted, and the restart block receives the padding
                // exactly as the caller passed it.
                composer.skipToGroupEnd()
                actualPadding = contentPadding
            }
            // endRestartGroup returns a scope only when the group may need to run again. The
            // stored block receives the resolved arguments together with the caller's original
            // changed and defaults; defaults is narrowed to Short, so only its low 16 bits
            // survive.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = TextButtonRestart()
                restart.onClick = onClick
                restart.modifier = actualModifier
                restart.enabled = actualEnabled
                restart.shape = actualShape
                restart.colors = actualColors
                restart.contentPadding = actualPadding
                restart.content = content
                restart.changed = changed
                restart.defaults = defaults.toShort()
                scope.block = restart
            }
        }

        /**
         * Composable alert dialog with one editable text value. The text state is seeded from
         * initialValue on first composition only, and the confirm content receives onConfirm
         * together with that state. The title, dismiss button and hint field are wrapped as keyed
         * composable lambdas and passed to DialogComponents.alertDialog.
         */
        @JvmStatic
        public fun textInputDialog(
            title: String,
            initialValue: String?,
            hint: String,
            onDismiss: () -> Any?,
            onConfirm: (Any?) -> Any?,
            composer: ComposerHandle,
            changed: Int,
        ) {
            composer.startRestartGroup(1567871232)
            // onDismiss owns slot 3 (bits 10 to 12) but is never compared here, so its skip bits
            // come only from changed. userDetailScreen passes 3072, which sets both low bits of
            // that slot (1024 + 2048).
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(initialValue)) 32 else 16) or
                (if (composer.changed(hint)) 256 else 128) or
                (if (composer.changedInstance(onConfirm)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the unchanged bits of slots 0 to 4. A result equal to 9362
            // (0x2492) means all five slots read unchanged, so the dialog may be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The state is created only while the slot still holds the empty marker. A later
                // initialValue therefore never resets what the user typed; the new value only
                // affects whether the group skips. The stored state lives as long as this group
                // stays in the composition.
                var remembered = composer.rememberedValue()
                if (remembered === EmptyMarkers.empty) {
                    remembered = StateUtils.createMutableState(initialValue)
                    composer.updateRememberedValue(remembered)
                }
                val inputState = remembered as MutableStateHolder
                // New lambda objects are built with the current callbacks on every executed run
                // and wrapped by composableLambda under fixed keys. The hint field and the confirm
                // button receive the same inputState object, so confirm sees whatever the field
                // holds.
                val confirmButton = ConfirmActionLambda(1.toByte())
                confirmButton.action = onConfirm
                confirmButton.state = inputState
                val confirmContent = ComposeUtils.composableLambda(-84171443, confirmButton, composer)
                val dismissButton = DismissActionLambda(13.toByte())
                dismissButton.action = onDismiss
                val dismissContent = ComposeUtils.composableLambda(-1407350389, dismissButton, composer)
                val titleText = StringArgLambda(23.toByte())
                titleText.text = title
                val titleContent = ComposeUtils.composableLambda(1564437961, titleText, composer)
                val hintField = HintFieldLambda(1.toByte())
                hintField.hint = hint
                hintField.state = inputState
                DialogComponents.alertDialog(
                    onDismiss, confirmContent, null, dismissContent, null, titleContent,
                    ComposeUtils.composableLambda(902848488, hintField, composer), false, false, composer, 1772598, 404,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps all five arguments, but changed is not stored in it.
                val restart = DialogLambda(3.toByte())
                restart.title = title
                restart.initialValue = initialValue
                restart.hint = hint
                restart.onDismiss = onDismiss
                restart.onConfirm = onConfirm
                scope.block = restart
            }
        }

        /**
         * Composable screen for one user. It reads the active server session and keeps remembered
         * states for details, load error, a refresh counter, the open dialog and a pending
         * message. It launches a loader keyed on user, refresh counter and server address, and
         * lays out a top bar above an error view, a loading view or the scrollable detail
         * sections. After the layout it renders the one dialog named by dialogState, building
         * API-backed actions only when a session API client and a loaded user are both present.
         */
        @JvmStatic
        public fun userDetailScreen(userId: String, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(1270535175)
            // Only userId is compared, in slot 0: 4 when it differs, 2 when it is the same.
            // idFlags below reuses these bits to detect a new userId.
            val dirty = changed or if (composer.changed(userId)) 4 else 2
            // Runs unless bit 0 is clear and slot 0 reads unchanged, that is, unless (dirty and 3)
            // equals 2.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                val graph = ComposeUtils.appGraph(context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as ScreenNavigator
                // Collecting the active server as state makes this group recompose whenever the
                // session changes. The session, its server and its api may each be null.
                val sessionState = StateHelpers.collectAsState(graph.sessionManager.sessionFlow, composer)
                val session = sessionState.value as ServerSession?
                val server: Server? = session?.server
                // canManage needs a known server that is not restricted. With no session,
                // canManage is false and readOnly is true. isSelf is false without a server,
                // because a null id never equals the non-null userId argument.
                val canManage = server != null && !server.readOnly
                val readOnly = !canManage
                val isSelf = server?.userId == userId
                val messageHost = CommonViews.rememberMessageHost(composer)
                val empty = EmptyMarkers.empty
                // Remembered values are read back by position, so these five remember calls must
                // run in the same order on every composition. Inserting, removing or reordering
                // one would hand each later call another state's value. The initial values are:
                // details null, error null, refresh 0, dialog null, message null.
                var detailsValue = composer.rememberedValue()
                if (detailsValue === empty) {
                    detailsValue = StateUtils.createMutableState(null)
                    composer.updateRememberedValue(detailsValue)
                }
                val detailsState = detailsValue as MutableStateHolder
                var errorValue = composer.rememberedValue()
                if (errorValue === empty) {
                    errorValue = StateUtils.createMutableState(null)
                    composer.updateRememberedValue(errorValue)
                }
                val errorState = errorValue as MutableStateHolder
                var refreshValue = composer.rememberedValue()
                if (refreshValue === empty) {
                    refreshValue = StateUtils.createMutableState(0)
                    composer.updateRememberedValue(refreshValue)
                }
                val refreshState = refreshValue as MutableStateHolder
                var dialogValue = composer.rememberedValue()
                if (dialogValue === empty) {
                    dialogValue = StateUtils.createMutableState(null)
                    composer.updateRememberedValue(dialogValue)
                }
                val dialogState = dialogValue as MutableStateHolder
                var messageValue = composer.rememberedValue()
                if (messageValue === empty) {
                    messageValue = StateUtils.createMutableState(null)
                    composer.updateRememberedValue(messageValue)
                }
                val messageState = messageValue as MutableStateHolder
                // Reading the refresh counter here makes it a key of the loader effect below. Any
                // new number written to refreshState reruns the load.
                val refreshKey: Int = (refreshState.value as Number).toInt()
                val serverAddress = server?.baseUrl
                val sessionChanged = composer.changed(sessionState)
                val idFlags = dirty and 0xe
                // idFlags == 4 means slot 0 reported a different userId. The loader task is
                // rebuilt when either the collected session-state object or userId changed, so it
                // never keeps an outdated capture of either.
                val loaderChanged = sessionChanged or (idFlags == 4)
                var loader = composer.rememberedValue()
                if (loaderChanged || loader === empty) {
                    loader = LoadUserTask(sessionState, userId, detailsState, errorState, null, 1.toByte())
                    composer.updateRememberedValue(loader)
                }
                // The effect restarts whenever userId, refreshKey or serverAddress changes.
                // Example: the retry lambda is handed refreshState. If it moves the counter from 0
                // to 1, the key changes and the loader runs again with the same states.
                ComposeUtils.launchedEffect3(userId, refreshKey, serverAddress, loader as (Any?, Any?) -> Any?, composer)

                // Each layout node follows one emission order: compute the measure policy, key
                // hash, locals and materialized modifier; start a reusable node; create it when
                // inserting or reuse it otherwise; then set policy, locals, key hash and modifier.
                // This box is closed by the final endNode of the layout and holds the column and
                // the message host.
                val fillMax = SizeModifiers.fillMaxSize
                val boxPolicy = BoxLayouts.measurePolicy(LayoutConstants.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.localMap()
                val boxModifier = ModifierMaterializer.materialize(composer, fillMax)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                val setPolicy = LayoutConstants.setMeasurePolicy
                NodeUpdater.set(setPolicy, composer, boxPolicy)
                val setLocals = LayoutConstants.setLocalMap
                NodeUpdater.set(setLocals, composer, boxLocals)
                val setKeyHash = LayoutConstants.setCompositeKeyHash
                NodeUpdater.set(setKeyHash, composer, boxKeyHash)
                NodeUpdater.updateNode(composer)
                val setModifier = LayoutConstants.setModifier
                NodeUpdater.set(setModifier, composer, boxModifier)

                // Column filling the box. It holds the top bar and the body and is closed by the
                // endNode just before the message host is placed.
                val start = LayoutConstants.start
                val top = Arrangements.top
                val columnPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0)
                val columnKeyHash = CompositionKeys.currentKeyHash(composer).hashCode()
                val columnLocals = composer.compositionLocalMap()
                val columnModifier = ModifierMaterializer.materialize(composer, fillMax)
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode()
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                NodeUpdater.set(setLocals, composer, columnLocals)
                ComposeNodeHelper.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnModifier)
                // The title shows the user's display name or id once details exist. While loading,
                // or after a failed load, it shows the raw userId.
                val loaded = userDetails(detailsState)
                ScreenComponents.topBar(
                    if (loaded != null) loaded.user.displayNameOrId() else userId, false, null, composer, 0, 6,
                )
                val details = userDetails(detailsState)
                val error = errorState.value as LoadError?
                val baseModifier = EmptyModifier.instance
                // The body takes one of three forms. With details present it shows the sections,
                // even if an error is also set. With no details and an error, it shows the error
                // view with retry. With neither, it shows the loading view. Each form sits in its
                // own replace group with a distinct key, so switching between them replaces the
                // previous content.
                if (details == null) {
                    if (error != null) {
                        composer.startReplaceGroup(-127828633)
                        var retry = composer.rememberedValue()
                        if (retry === empty) {
                            // The retry lambda is remembered once and handed refreshState, the
                            // same state that keys the loader effect.
                            retry = StateUpdateLambda(refreshState, 13.toByte())
                            composer.updateRememberedValue(retry)
                        }
                        CommonViews.errorView(error, retry as () -> Any?, composer, 56)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-127826796)
                        CommonViews.loadingView(null, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(-127814643)
                    val fillSize = SizeModifiers.fillMaxSize
                    baseModifier.then(fillSize)
                    // Modifier for the scrolling column: vertical scroll over the full size, then
                    // window insets, then padding whose only non-zero side value is 24. The scroll
                    // state comes from rememberScrollState.
                    val scrollModifier = ComposeUtils.paddingSides(
                        InsetModifiers.withInsets(
                            ScrollModifiers.verticalScroll(fillSize, ScrollModifiers.rememberScrollState(composer), true),
                        ),
                        0.0f, 0.0f, 0.0f, 24.0f, 7,
                    )
                    val contentPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0)
                    val contentKeyHash = CompositionKeys.currentKeyHash(composer).hashCode()
                    val contentLocals = composer.compositionLocalMap()
                    val contentModifier = ModifierMaterializer.materialize(composer, scrollModifier)
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode()
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, contentPolicy)
                    NodeUpdater.set(setLocals, composer, contentLocals)
                    ComposeNodeHelper.setKeyHash(contentKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, contentModifier)
                    val user = details.user
                    val fillWidth = SizeModifiers.fillMaxWidth(baseModifier)
                    val horizontalPadding = Dimensions.screenPadding
                    // Header row: full width, screen padding horizontally and 8 vertically,
                    // children centered vertically. It holds the 64-size avatar, a 16-wide spacer
                    // and the info column, and is the last of the three consecutive endNode calls
                    // after the tag row to close.
                    val headerModifier = ComposeUtils.paddingHorizontalVertical(fillWidth, horizontalPadding, 8.0f)
                    val centerVertically = LayoutConstants.centerVertically
                    val headerPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val headerKeyHash = CompositionKeys.currentKeyHash(composer).hashCode()
                    val headerLocals = composer.compositionLocalMap()
                    val headerNodeModifier = ModifierMaterializer.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode()
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, headerPolicy)
                    NodeUpdater.set(setLocals, composer, headerLocals)
                    ComposeNodeHelper.setKeyHash(headerKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, headerNodeModifier)
                    val avatarUrl = user.avatarUrl
                    val deactivated = user.deactivated
                    CommonViews.avatar(avatarUrl, user.displayNameOrId(), 64.0f, composer, 384, 0)
                    Spacers.spacer(composer, SizeModifiers.width(16.0f))
                    // Info column with 4 spacing between the name, the id text and the tag row.
                    val infoPolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(4.0f), start, composer, 6)
                    val infoKeyHash = CompositionKeys.currentKeyHash(composer).hashCode()
                    val infoLocals = composer.compositionLocalMap()
                    val infoModifier = ModifierMaterializer.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode()
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, infoPolicy)
                    NodeUpdater.set(setLocals, composer, infoLocals)
                    ComposeNodeHelper.setKeyHash(infoKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, infoModifier)
                    val name = user.displayNameOrId()
                    val typography = TypographyLocals.localTypography
                    TextComponents.text(
                        name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypographySet).headlineStyle, composer, 0, 0, 131070,
                    )
                    val userIdText = user.userId
                    val idStyle = TextStyles.secondaryStyle
                    TextComponents.text(
                        userIdText, null, ThemeColors.secondaryText(composer), 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, idStyle, composer, 0, 0, 131066,
                    )
                    // Tag row with 6 spacing. It shows one tag per set flag, in the order admin,
                    // deactivated, erased, shadow banned, suspended, locked, guest.
                    val tagPolicy = RowLayouts.measurePolicy(Arrangements.spacedBy(6.0f), LayoutConstants.rowTop, composer, 6)
                    val tagKeyHash = CompositionKeys.currentKeyHash(composer).hashCode()
                    val tagLocals = composer.compositionLocalMap()
                    val tagModifier = ModifierMaterializer.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode()
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, tagPolicy)
                    NodeUpdater.set(setLocals, composer, tagLocals)
                    ComposeNodeHelper.setKeyHash(tagKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, tagModifier)
                    // Each flag opens a replace group with one key when shown and another when
                    // hidden, and both branches share the endReplaceGroup after the if. The
                    // distinct keys keep the group structure consistent when a flag toggles
                    // between compositions.
                    if (user.isAdmin) {
                        composer.startReplaceGroup(-1865492995)
                        CommonViews.tag(ResourceHelpers.stringResource(R.string.tag_admin, composer), 0L, composer, 0, 2)
                    } else {
                        composer.startReplaceGroup(-1995670516)
                    }
                    composer.endReplaceGroup()
                    if (deactivated) {
                        composer.startReplaceGroup(-1865490060)
                        CommonViews.tag(
                            ResourceHelpers.stringResource(R.string.tag_deactivated, composer),
                            ThemeColors.errorColor(composer), composer, 0, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1995557428)
                    }
                    composer.endReplaceGroup()
                    if (user.erased) {
                        composer.startReplaceGroup(-1865486577)
                        CommonViews.tag(
                            ResourceHelpers.stringResource(R.string.tag_erased, composer),
                            ThemeColors.errorColor(composer), composer, 0, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1995454260)
                    }
                    composer.endReplaceGroup()
                    if (user.shadowBanned) {
                        composer.startReplaceGroup(-1865483054)
                        CommonViews.tag(
                            ResourceHelpers.stringResource(R.string.tag_shadow_banned, composer),
                            ThemeColors.colorScheme(composer).tertiary, composer, 0, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1995342164)
                    }
                    composer.endReplaceGroup()
                    if (user.suspended) {
                        composer.startReplaceGroup(-1865479538)
                        CommonViews.tag(
                            ResourceHelpers.stringResource(R.string.tag_suspended, composer),
                            ThemeColors.colorScheme(composer).tertiary, composer, 0, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1995237012)
                    }
                    composer.endReplaceGroup()
                    if (user.locked) {
                        composer.startReplaceGroup(-1865476245)
                        CommonViews.tag(
                            ResourceHelpers.stringResource(R.string.tag_locked, composer),
                            ThemeColors.colorScheme(composer).tertiary, composer, 0, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1995137812)
                    }
                    composer.endReplaceGroup()
                    if (user.isGuest) {
                        composer.startReplaceGroup(-1865473009)
                        CommonViews.tag(
                            ResourceHelpers.stringResource(R.string.tag_guest, composer),
                            ThemeColors.secondaryText(composer), composer, 0, 0,
                        )
                    } else {
                        composer.startReplaceGroup(-1995033652)
                    }
                    composer.endReplaceGroup()
                    // These three endNode calls close the tag row, the info column and the header
                    // row, in that order.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // The caption under the header appears only when the signed-in server user is
                    // the user shown.
                    if (isSelf) {
                        composer.startReplaceGroup(-1606710292)
                        val selfText = ResourceHelpers.stringResource(R.string.user_is_you, composer)
                        val captionStyle = (composer.consume(typography) as TypographySet).captionStyle
                        val selfColor = ThemeColors.secondaryText(composer)
                        TextComponents.text(
                            selfText, ComposeUtils.paddingWithDefaults(baseModifier, horizontalPadding, 0.0f, 2),
                            selfColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0,
                            131064,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1606532786)
                        composer.endReplaceGroup()
                    }
                    val profileTitle = ResourceHelpers.stringResource(R.string.group_profile, composer)
                    // The section lambdas receive readOnly and dialogState. dialogState is the
                    // state read after the layout to choose the dialog shown, so any section that
                    // writes it opens that dialog.
                    val profileContent = ProfileSectionLambda()
                    profileContent.user = user
                    profileContent.locked = readOnly
                    profileContent.context = context
                    profileContent.owner = dialogState
                    ScreenComponents.section(
                        profileTitle, null, null, ComposeUtils.composableLambda(475377331, profileContent, composer),
                        composer, 3072, 6,
                    )
                    // devices may be null; the count shown is then 0.
                    val devices = details.devices
                    val devicesTitle = ResourceHelpers.formattedString(
                        R.string.group_devices_count, arrayOf<Any?>(devices?.size ?: 0), composer,
                    )
                    val devicesContent = SectionContentLambda(devices, navigator, userId, readOnly, dialogState)
                    ScreenComponents.section(
                        devicesTitle, null, null, ComposeUtils.composableLambda(-1163993124, devicesContent, composer),
                        composer, 3072, 6,
                    )
                    ScreenComponents.section(
                        ResourceHelpers.stringResource(R.string.group_activity, composer), null, null,
                        ComposeUtils.composableLambda(
                            -2131954053, ActivitySectionLambda(details, navigator, userId, context), composer,
                        ),
                        composer, 3072, 6,
                    )
                    ScreenComponents.section(
                        ResourceHelpers.stringResource(R.string.group_rate_limit, composer), null,
                        ResourceHelpers.stringResource(R.string.rate_limit_footer, composer),
                        ComposeUtils.composableLambda(
                            1195052314, RateLimitSectionLambda(details, readOnly, dialogState), composer,
                        ),
                        composer, 3072, 2,
                    )
                    // The account-action sections need canManage. A user who is not deactivated
                    // gets the actions section, plus the deactivate section unless the user is the
                    // signed-in one. A deactivated user gets only the reactivate section.
                    if (canManage) {
                        if (!deactivated) {
                            composer.startReplaceGroup(-1600470085)
                            ScreenComponents.section(
                                ResourceHelpers.stringResource(R.string.group_account_actions, composer), null, null,
                                ComposeUtils.composableLambda(
                                    1686194209, SectionContentLambda(isSelf, user, navigator, userId, dialogState),
                                    composer,
                                ),
                                composer, 3072, 6,
                            )
                            if (!isSelf) {
                                composer.startReplaceGroup(-1598263350)
                                ScreenComponents.section(
                                    null, null, ResourceHelpers.stringResource(R.string.deactivate_footer, composer),
                                    ComposeUtils.composableLambda(-1507467738, DeactivateSectionLambda(dialogState), composer),
                                    composer, 3072, 3,
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1597705970)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        } else if (deactivated) {
                            composer.startReplaceGroup(-1597637429)
                            ScreenComponents.section(
                                null, null, ResourceHelpers.stringResource(R.string.reactivate_footer, composer),
                                ComposeUtils.composableLambda(-1597637429, ReactivateRow(messageHost, refreshState), composer), composer, 3072, 3,
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1597357778)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-1597357778)
                        composer.endReplaceGroup()
                    }
                    // Closes the scrolling content column and then the replace group of the
                    // details body.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Closes the column. The message host below is placed directly in the box, after
                // the column, aligned bottom-center with insets.
                composer.endNode()
                val hostState = messageHost.hostState
                val bottomCenter = LayoutConstants.bottomCenter
                val hostModifier = InsetModifiers.withInsets(BoxScopeHolder.instance.align(baseModifier, bottomCenter))
                MessageViews.messageHost(hostState, hostModifier, null, composer, 0)
                composer.endNode()

                // Dialogs are built only when the session has an API client and the details with
                // their user have loaded. Otherwise the restart group ends here and the function
                // returns, so no message or dialog renders; the scope gets its restart lambda at
                // this point instead of at the end.
                val currentSession = sessionState.value as ServerSession?
                val api: ApiClient? = currentSession?.api
                val shownUser: AdminUser? = userDetails(detailsState)?.user
                if (api == null || shownUser == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(StringArgLambda(userId, changed, 22.toByte()))
                        return
                    }
                    return
                }
                // A pending message shows a message dialog. Its dismiss lambda is remembered once
                // and receives messageState and refreshState.
                val message = messageState.value as String?
                if (message == null) {
                    composer.startReplaceGroup(-1020170572)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1020170571)
                    var dismissMessage = composer.rememberedValue()
                    if (dismissMessage === empty) {
                        dismissMessage = MessageDismissLambda(messageState, refreshState, 5.toByte())
                        composer.updateRememberedValue(dismissMessage)
                    }
                    ResourceHelpers.messageDialog(message, dismissMessage as () -> Any?, composer, 48)
                    composer.endReplaceGroup()
                }
                // dialogState holds at most one dialog kind. Singleton kinds are matched with ==,
                // and kinds that carry data with is. Each branch sits in its own replace group, so
                // its remembered values belong to that branch alone.
                val dialog = dialogState.value as UserDialog?
                if (dialog == null) {
                    composer.startReplaceGroup(1214022891)
                    composer.endReplaceGroup()
                } else if (dialog == InputDialogKind.instance) {
                    composer.startReplaceGroup(1214024834)
                    // Pattern used by every branch: the close lambda is remembered once and holds
                    // only dialogState. The action is rebuilt whenever messageHost, context, the
                    // user, api or the dialog object it captures changes identity, or slot 0 says
                    // userId differs, so it never calls the API with outdated captures.
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 23.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(shownUser) or composer.changedInstance(api) or (idFlags == 4)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = InputConfirmLambda(shownUser, api, userId, messageHost, context, dialogState, refreshState)
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ResourceHelpers.inputDialog(shownUser, onClose, action as (Any?) -> Any?, composer, 56)
                    composer.endReplaceGroup()
                } else if (dialog == CountDialogKind.instance) {
                    composer.startReplaceGroup(1214052611)
                    // rooms may be null, in which case countDialog receives a null count.
                    val count: Int? = userDetails(detailsState)?.rooms?.size
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 22.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(api) or (idFlags == 4)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = DialogLambda(messageHost, dialogState, api, userId, messageState)
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ResourceHelpers.countDialog(shownUser, count, onClose, action as (Any?, Any?) -> Any?, composer, 392)
                    composer.endReplaceGroup()
                } else if (dialog == OptionDialogKind.instance) {
                    composer.startReplaceGroup(1214062712)
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 28.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = ApiActionLambda(api, userId, messageHost, context, dialogState, refreshState, 2.toByte())
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    optionDialog(userId, onClose, action as (Any?, Any?) -> Any?, composer, idFlags or 0x30)
                    composer.endReplaceGroup()
                } else if (dialog == DisplayNameDialogKind.instance) {
                    composer.startReplaceGroup(1214070541)
                    val title = ResourceHelpers.stringResource(R.string.display_name, composer)
                    // A missing display name is shown as an empty string. The 3072 passed below
                    // fills slot 3, textInputDialog's onDismiss slot, which that function never
                    // compares.
                    val currentName = shownUser.displayName ?: ""
                    val hint = ResourceHelpers.stringResource(R.string.display_name_hint, composer)
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = DialogCloseLambda(dialogState, 3.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = ApiInputActionLambda(api, userId, messageHost, context, dialogState, refreshState, 1.toByte())
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    textInputDialog(title, currentName, hint, onClose, action as (Any?) -> Any?, composer, 3072)
                    composer.endReplaceGroup()
                } else if (dialog == RateLimitDialogKind.instance) {
                    composer.startReplaceGroup(1214082023)
                    // The current limit may be null; rateLimitDialog then seeds both of its fields
                    // with 0.
                    val limit: RateLimit? = userDetails(detailsState)?.rateLimit
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = DialogCloseLambda(dialogState, 5.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val resetChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4)
                    var reset = composer.rememberedValue()
                    if (resetChanged || reset === empty) {
                        val created = ApiCallLambda(api, userId, messageHost, context, dialogState, refreshState, 2.toByte())
                        composer.updateRememberedValue(created)
                        reset = created
                    }
                    val onReset = reset as () -> Any?
                    val saveChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4)
                    var save = composer.rememberedValue()
                    if (saveChanged || save === empty) {
                        val created = ApiActionLambda(api, userId, messageHost, context, dialogState, refreshState, 1.toByte())
                        composer.updateRememberedValue(created)
                        save = created
                    }
                    rateLimitDialog(limit, onClose, onReset, save as (Any?, Any?) -> Any?, composer, 48)
                    composer.endReplaceGroup()
                } else if (dialog is AdminDialogKind) {
                    composer.startReplaceGroup(-1017841758)
                    // grant picks each string pair and is also passed to confirmationDialog. The
                    // dialog object is one of the change keys, because the action captures it.
                    val grant = dialog.grant
                    val title = ResourceHelpers.formattedString(
                        if (grant) R.string.make_admin_title else R.string.remove_admin_title,
                        arrayOf<Any?>(shownUser.displayNameOrId()), composer,
                    )
                    val body = ResourceHelpers.stringResource(
                        if (grant) R.string.make_admin_body else R.string.remove_admin_body, composer,
                    )
                    val confirmText = ResourceHelpers.stringResource(
                        if (grant) R.string.make_admin else R.string.remove_admin, composer,
                    )
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 14.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4) or composer.changedInstance(dialog)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = DialogActionLambda(
                            api, userId, dialog, messageHost, context, dialogState, refreshState, 0.toByte(),
                        )
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ConfirmDialogs.confirmationDialog(
                        title, body, confirmText, onClose, action as () -> Any?, grant, composer, 3072, 64,
                    )
                    composer.endReplaceGroup()
                } else if (dialog is ShadowBanDialogKind) {
                    composer.startReplaceGroup(-1017307845)
                    // Same shape as the admin branch: enable picks the shadow-ban or un-shadow-ban
                    // strings, is passed to the confirmation dialog, and the action captures this
                    // dialog object.
                    val enable = dialog.enable
                    val title = ResourceHelpers.formattedString(
                        if (enable) R.string.shadow_ban_title else R.string.unshadow_ban_title,
                        arrayOf<Any?>(shownUser.displayNameOrId()), composer,
                    )
                    val body = ResourceHelpers.stringResource(
                        if (enable) R.string.shadow_ban_body else R.string.unshadow_ban_body, composer,
                    )
                    val confirmText = ResourceHelpers.stringResource(
                        if (enable) R.string.shadow_ban else R.string.unshadow_ban, composer,
                    )
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 15.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4) or composer.changedInstance(dialog)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = DialogActionLambda(
                            api, userId, dialog, messageHost, context, dialogState, refreshState, 1.toByte(),
                        )
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ConfirmDialogs.confirmationDialog(
                        title, body, confirmText, onClose, action as () -> Any?, enable, composer, 3072, 64,
                    )
                    composer.endReplaceGroup()
                } else if (dialog is SuspendDialogKind) {
                    composer.startReplaceGroup(-1016769840)
                    // Same shape again, with enable choosing between the suspend and unsuspend
                    // strings.
                    val enable = dialog.enable
                    val title = ResourceHelpers.formattedString(
                        if (enable) R.string.suspend_title else R.string.unsuspend_title,
                        arrayOf<Any?>(shownUser.displayNameOrId()), composer,
                    )
                    val body = ResourceHelpers.stringResource(
                        if (enable) R.string.suspend_body else R.string.unsuspend_body, composer,
                    )
                    val confirmText = ResourceHelpers.stringResource(
                        if (enable) R.string.suspend else R.string.unsuspend, composer,
                    )
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 16.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4) or composer.changedInstance(dialog)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = DialogActionLambda(
                            api, userId, dialog, messageHost, context, dialogState, refreshState, 2.toByte(),
                        )
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ConfirmDialogs.confirmationDialog(
                        title, body, confirmText, onClose, action as () -> Any?, enable, composer, 3072, 64,
                    )
                    composer.endReplaceGroup()
                } else if (dialog is LockDialogKind) {
                    composer.startReplaceGroup(-1016254155)
                    // Same shape again, with enable choosing between the lock and unlock strings.
                    val enable = dialog.enable
                    val title = ResourceHelpers.formattedString(
                        if (enable) R.string.lock_account_title else R.string.unlock_account_title,
                        arrayOf<Any?>(shownUser.displayNameOrId()), composer,
                    )
                    val body = ResourceHelpers.stringResource(
                        if (enable) R.string.lock_account_body else R.string.unlock_account_body, composer,
                    )
                    val confirmText = ResourceHelpers.stringResource(
                        if (enable) R.string.lock_account else R.string.unlock_account, composer,
                    )
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 17.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4) or composer.changedInstance(dialog)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = DialogActionLambda(
                            api, userId, dialog, messageHost, context, dialogState, refreshState, 3.toByte(),
                        )
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ConfirmDialogs.confirmationDialog(
                        title, body, confirmText, onClose, action as () -> Any?, enable, composer, 3072, 64,
                    )
                    composer.endReplaceGroup()
                } else if (dialog == LogoutAllDialogKind.instance) {
                    composer.startReplaceGroup(1214161061)
                    // The title names the shown user; the confirm button is not given the flag the
                    // toggle branches pass.
                    val title = ResourceHelpers.formattedString(
                        R.string.logout_all_title, arrayOf<Any?>(shownUser.displayNameOrId()), composer,
                    )
                    // Device count for the body text. It is 0 when the details or their device
                    // list are missing.
                    val size = userDetails(detailsState)?.devices?.size ?: 0
                    val body = ResourceHelpers.formattedString(R.string.logout_all_body, arrayOf<Any?>(size), composer)
                    val confirmText = ResourceHelpers.stringResource(R.string.logout_all_devices, composer)
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 18.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = ApiCallLambda(api, userId, messageHost, context, dialogState, refreshState, 0.toByte())
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ConfirmDialogs.confirmationDialog(
                        title, body, confirmText, onClose, action as () -> Any?, false, composer, 3072, 96,
                    )
                    composer.endReplaceGroup()
                } else if (dialog is LogoutDeviceDialogKind) {
                    composer.startReplaceGroup(1214176479)
                    val device: AdminDevice = dialog.device
                    val deviceId = device.deviceId
                    val deviceName = device.displayName
                    // The title uses the device's display name and falls back to its id when the
                    // name is null. The body always names the id.
                    val title = ResourceHelpers.formattedString(
                        R.string.logout_device_title, arrayOf<Any?>(deviceName ?: deviceId), composer,
                    )
                    val body = ResourceHelpers.formattedString(R.string.logout_device_body, arrayOf<Any?>(deviceId), composer)
                    val confirmText = ResourceHelpers.stringResource(R.string.logout_device, composer)
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 19.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4) or composer.changedInstance(dialog)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = DialogActionLambda(
                            api, userId, dialog, messageHost, context, dialogState, refreshState, 4.toByte(),
                        )
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ConfirmDialogs.confirmationDialog(
                        title, body, confirmText, onClose, action as () -> Any?, false, composer, 3072, 96,
                    )
                    composer.endReplaceGroup()
                } else if (dialog == QuarantineDialogKind.instance) {
                    composer.startReplaceGroup(1214191865)
                    // The quarantine action is built with the same captures as the other API
                    // actions, and its constructor takes messageHost, dialogState and refreshState
                    // first.
                    val title = ResourceHelpers.formattedString(
                        R.string.quarantine_user_media_title, arrayOf<Any?>(shownUser.displayNameOrId()), composer,
                    )
                    val body = ResourceHelpers.stringResource(R.string.quarantine_user_media_body, composer)
                    val confirmText = ResourceHelpers.stringResource(R.string.quarantine, composer)
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 20.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(api) or
                        (idFlags == 4) or composer.changedInstance(context)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        val created = ApiCallLambda(messageHost, dialogState, refreshState, api, userId, context)
                        composer.updateRememberedValue(created)
                        action = created
                    }
                    ConfirmDialogs.confirmationDialog(
                        title, body, confirmText, onClose, action as () -> Any?, false, composer, 3072, 96,
                    )
                    composer.endReplaceGroup()
                } else {
                    // Every kind not matched above must be DeactivateDialogKind. Any other kind
                    // opens and closes an empty group and goes to Failures.throwNoWhenBranch.
                    if (dialog != DeactivateDialogKind.instance) {
                        composer.startReplaceGroup(1214027686)
                        composer.endReplaceGroup()
                        Failures.throwNoWhenBranch()
                        return
                    }
                    composer.startReplaceGroup(1214211448)
                    var close = composer.rememberedValue()
                    if (close === empty) {
                        close = StateUpdateLambda(dialogState, 21.toByte())
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as () -> Any?
                    val actionChanged = composer.changedInstance(messageHost) or composer.changedInstance(context) or
                        composer.changedInstance(api) or (idFlags == 4)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === empty) {
                        action = ApiInputActionLambda(api, userId, messageHost, context, dialogState, refreshState, 0.toByte())
                        composer.updateRememberedValue(action)
                    }
                    deactivateDialog(shownUser, onClose, action as (Any?) -> Any?, composer, 56)
                    composer.endReplaceGroup()
                }
            } else {
                // A skipped run emits nothing; the restart scope is still refreshed below.
                composer.skipToGroupEnd()
            }
            // Normal exit: the scope gets a restart lambda carrying userId and the caller's
            // changed value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(StringArgLambda(userId, changed, 21.toByte()))
            }
        }

        /**
         * Closes any open dialog, then shows the string for messageRes through messageHost with
         * two callbacks: one built around refreshState and one around onResult.
         */
        @JvmStatic
        public fun dismissAndNotify(
            messageHost: MessageHost,
            context: Context,
            dialogState: MutableStateHolder,
            refreshState: MutableStateHolder,
            messageRes: Int,
            onResult: (Any?) -> Any?,
        ) {
            // dialogState is cleared before the message is shown, so the dialog is already closed
            // even if show throws.
            dialogState.value = null
            messageHost.show(
                context.getString(messageRes),
                RefreshLambda(refreshState, null, 11.toByte()),
                ResultCallbackLambda(onResult, null, 1.toByte()),
            )
        }

        /**
         * Reads the details state and casts it. A value of another type would throw
         * ClassCastException, so only UserDetails or null may be written to that state.
         */
        @JvmStatic
        public fun userDetails(state: MutableStateHolder): UserDetails? {
            return state.value as UserDetails?
        }

        /**
         * An alpha of exactly 1 returns the modifier untouched and adds no graphics layer. Any
         * other value, such as 0.5, wraps the modifier in a graphicsLayer with that alpha as the
         * third argument.
         */
        @JvmStatic
        public fun withAlpha(modifier: UiModifier, alpha: Float): UiModifier {
            if (alpha == 1.0f) {
                return modifier
            }
            return ScreenComponents.graphicsLayer(modifier, 0.0f, 0.0f, alpha, 0.0f, 0L, null, true, 0L, 0L, 0, 1044475)
        }

        /**
         * Decides whether a value may go into saved state. A value that is not a state holder
         * passes when it is an instance of one of the acceptable classes, except a Serializable
         * lambda, which is rejected first. A state holder passes only with the never-equal,
         * structural or referential policy, and then its inner value is checked recursively; a
         * null inner value passes. Example: a structural state holding a String gives true, while
         * one holding a plain Object gives false.
         */
        @JvmStatic
        public fun canBeSaved(value: Any?): Boolean {
            if (value !is SnapshotStateHolder) {
                // lambdas that happen to be Serializable are rejected
                if (value is LambdaMarker && value is Serializable) {
                    return false
                }
                // Only the first seven entries of acceptableClasses are checked; that is the
                // array's current length.
                for (index in 0 until 7) {
                    if (acceptableClasses[index].isInstance(value)) {
                        return true
                    }
                }
                return false
            }
            if (value.policy() !== LayoutConstants.neverEqual && value.policy() !== EqualityPolicies.structuralEqual &&
                value.policy() !== EqualityPolicies.referentialEqual
            ) {
                return false
            }
            val inner = value.value
            if (inner != null) {
                return canBeSaved(inner)
            }
            return true
        }

        /**
         * Closes closeable the way a use block ends. With no pending cause, an exception from
         * close propagates. With a cause, a close failure is added to it as suppressed and
         * swallowed, so the caller still rethrows only the original. A null closeable does
         * nothing.
         */
        @JvmStatic
        public fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                    return
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                    return
                }
            }
        }

        /**
         * Copies index by index into source.newInstance(), taking the count from the copy. This
         * relies on the new instance having the same size as the source.
         */
        @JvmStatic
        public fun copyVector(source: AnimVector): AnimVector {
            val copy = source.newInstance()
            val size = copy.size()
            for (index in 0 until size) {
                copy.set(source.get(index), index)
            }
            return copy
        }

        /**
         * Fixed pool of max(2, min(processors − 1, 4)) threads, always between 2 and 4. Examples:
         * 1 processor gives min(0, 4) = 0, raised to 2; 4 processors give 3; 16 processors give 4.
         */
        @JvmStatic
        public fun newWorkerPool(daemon: Boolean): ExecutorService {
            // Each pool gets its own factory. daemon decides whether its threads hold the JVM
            // open, and the thread counter starts at 0.
            val factory = NamedThreadFactory()
            factory.daemon = daemon
            factory.counter = AtomicInteger(0)
            return Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory,
            )
        }

        /**
         * Builds a dark color scheme from the platform's dynamic system color resources. Each role
         * reads its _dark resource, while inversePrimary, inverseSurface and inverseOnSurface read
         * the matching _light ones. Every resource ID read here must exist on the running
         * platform, so this is callable only where those colors are defined.
         */
        @JvmStatic
        public fun dynamicDarkScheme(context: Context): ColorSchemeData {
            val primary = ColorResources.colorOf(context, android.R.color.system_primary_dark)
            val onPrimary = ColorResources.colorOf(context, android.R.color.system_on_primary_dark)
            val primaryContainer = ColorResources.colorOf(context, android.R.color.system_primary_container_dark)
            val onPrimaryContainer = ColorResources.colorOf(context, android.R.color.system_on_primary_container_dark)
            val inversePrimary = ColorResources.colorOf(context, android.R.color.system_primary_light)
            val secondary = ColorResources.colorOf(context, android.R.color.system_secondary_dark)
            val onSecondary = ColorResources.colorOf(context, android.R.color.system_on_secondary_dark)
            val secondaryContainer = ColorResources.colorOf(context, android.R.color.system_secondary_container_dark)
            val onSecondaryContainer = ColorResources.colorOf(context, android.R.color.system_on_secondary_container_dark)
            val tertiary = ColorResources.colorOf(context, android.R.color.system_tertiary_dark)
            val onTertiary = ColorResources.colorOf(context, android.R.color.system_on_tertiary_dark)
            val tertiaryContainer = ColorResources.colorOf(context, android.R.color.system_tertiary_container_dark)
            val onTertiaryContainer = ColorResources.colorOf(context, android.R.color.system_on_tertiary_container_dark)
            val background = ColorResources.colorOf(context, android.R.color.system_background_dark)
            val onBackground = ColorResources.colorOf(context, android.R.color.system_on_background_dark)
            val surface = ColorResources.colorOf(context, android.R.color.system_surface_dark)
            val onSurface = ColorResources.colorOf(context, android.R.color.system_on_surface_dark)
            val surfaceVariant = ColorResources.colorOf(context, android.R.color.system_surface_variant_dark)
            val onSurfaceVariant = ColorResources.colorOf(context, android.R.color.system_on_surface_variant_dark)
            val inverseSurface = ColorResources.colorOf(context, android.R.color.system_surface_light)
            val inverseOnSurface = ColorResources.colorOf(context, android.R.color.system_on_surface_light)
            val outline = ColorResources.colorOf(context, android.R.color.system_outline_dark)
            val outlineVariant = ColorResources.colorOf(context, android.R.color.system_outline_variant_dark)
            val surfaceBright = ColorResources.colorOf(context, android.R.color.system_surface_bright_dark)
            val surfaceDim = ColorResources.colorOf(context, android.R.color.system_surface_dim_dark)
            val surfaceContainer = ColorResources.colorOf(context, android.R.color.system_surface_container_dark)
            val surfaceContainerHigh = ColorResources.colorOf(context, android.R.color.system_surface_container_high_dark)
            val surfaceContainerHighest =
                ColorResources.colorOf(context, android.R.color.system_surface_container_highest_dark)
            val surfaceContainerLow = ColorResources.colorOf(context, android.R.color.system_surface_container_low_dark)
            val surfaceContainerLowest =
                ColorResources.colorOf(context, android.R.color.system_surface_container_lowest_dark)
            // The argument after onSurfaceVariant reads system_primary_dark a second time, and the
            // fixed-color roles read the resources that have no light or dark variant.
            return ColorSchemes.darkScheme(
                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
                secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                ColorResources.colorOf(context, android.R.color.system_primary_dark), inverseSurface, inverseOnSurface,
                outline, outlineVariant, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                ColorResources.colorOf(context, android.R.color.system_primary_fixed),
                ColorResources.colorOf(context, android.R.color.system_primary_fixed_dim),
                ColorResources.colorOf(context, android.R.color.system_on_primary_fixed),
                ColorResources.colorOf(context, android.R.color.system_on_primary_fixed_variant),
                ColorResources.colorOf(context, android.R.color.system_secondary_fixed),
                ColorResources.colorOf(context, android.R.color.system_secondary_fixed_dim),
                ColorResources.colorOf(context, android.R.color.system_on_secondary_fixed),
                ColorResources.colorOf(context, android.R.color.system_on_secondary_fixed_variant),
                ColorResources.colorOf(context, android.R.color.system_tertiary_fixed),
                ColorResources.colorOf(context, android.R.color.system_tertiary_fixed_dim),
                ColorResources.colorOf(context, android.R.color.system_on_tertiary_fixed),
                ColorResources.colorOf(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0,
            )
        }

        /**
         * Mirror of dynamicDarkScheme for light mode: every role reads its _light resource, and
         * the inverse roles read the _dark ones.
         */
        @JvmStatic
        public fun dynamicLightScheme(context: Context): ColorSchemeData {
            val primary = ColorResources.colorOf(context, android.R.color.system_primary_light)
            val onPrimary = ColorResources.colorOf(context, android.R.color.system_on_primary_light)
            val primaryContainer = ColorResources.colorOf(context, android.R.color.system_primary_container_light)
            val onPrimaryContainer = ColorResources.colorOf(context, android.R.color.system_on_primary_container_light)
            val inversePrimary = ColorResources.colorOf(context, android.R.color.system_primary_dark)
            val secondary = ColorResources.colorOf(context, android.R.color.system_secondary_light)
            val onSecondary = ColorResources.colorOf(context, android.R.color.system_on_secondary_light)
            val secondaryContainer = ColorResources.colorOf(context, android.R.color.system_secondary_container_light)
            val onSecondaryContainer = ColorResources.colorOf(context, android.R.color.system_on_secondary_container_light)
            val tertiary = ColorResources.colorOf(context, android.R.color.system_tertiary_light)
            val onTertiary = ColorResources.colorOf(context, android.R.color.system_on_tertiary_light)
            val tertiaryContainer = ColorResources.colorOf(context, android.R.color.system_tertiary_container_light)
            val onTertiaryContainer = ColorResources.colorOf(context, android.R.color.system_on_tertiary_container_light)
            val background = ColorResources.colorOf(context, android.R.color.system_background_light)
            val onBackground = ColorResources.colorOf(context, android.R.color.system_on_background_light)
            val surface = ColorResources.colorOf(context, android.R.color.system_surface_light)
            val onSurface = ColorResources.colorOf(context, android.R.color.system_on_surface_light)
            val surfaceVariant = ColorResources.colorOf(context, android.R.color.system_surface_variant_light)
            val onSurfaceVariant = ColorResources.colorOf(context, android.R.color.system_on_surface_variant_light)
            val inverseSurface = ColorResources.colorOf(context, android.R.color.system_surface_dark)
            val inverseOnSurface = ColorResources.colorOf(context, android.R.color.system_on_surface_dark)
            val outline = ColorResources.colorOf(context, android.R.color.system_outline_light)
            val outlineVariant = ColorResources.colorOf(context, android.R.color.system_outline_variant_light)
            val surfaceBright = ColorResources.colorOf(context, android.R.color.system_surface_bright_light)
            val surfaceDim = ColorResources.colorOf(context, android.R.color.system_surface_dim_light)
            val surfaceContainer = ColorResources.colorOf(context, android.R.color.system_surface_container_light)
            val surfaceContainerHigh = ColorResources.colorOf(context, android.R.color.system_surface_container_high_light)
            val surfaceContainerHighest =
                ColorResources.colorOf(context, android.R.color.system_surface_container_highest_light)
            val surfaceContainerLow = ColorResources.colorOf(context, android.R.color.system_surface_container_low_light)
            val surfaceContainerLowest =
                ColorResources.colorOf(context, android.R.color.system_surface_container_lowest_light)
            return ColorSchemes.lightScheme(
                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
                secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                ColorResources.colorOf(context, android.R.color.system_primary_light), inverseSurface, inverseOnSurface,
                outline, outlineVariant, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                ColorResources.colorOf(context, android.R.color.system_primary_fixed),
                ColorResources.colorOf(context, android.R.color.system_primary_fixed_dim),
                ColorResources.colorOf(context, android.R.color.system_on_primary_fixed),
                ColorResources.colorOf(context, android.R.color.system_on_primary_fixed_variant),
                ColorResources.colorOf(context, android.R.color.system_secondary_fixed),
                ColorResources.colorOf(context, android.R.color.system_secondary_fixed_dim),
                ColorResources.colorOf(context, android.R.color.system_on_secondary_fixed),
                ColorResources.colorOf(context, android.R.color.system_on_secondary_fixed_variant),
                ColorResources.colorOf(context, android.R.color.system_tertiary_fixed),
                ColorResources.colorOf(context, android.R.color.system_tertiary_fixed_dim),
                ColorResources.colorOf(context, android.R.color.system_on_tertiary_fixed),
                ColorResources.colorOf(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0,
            )
        }

        /**
         * Plain equality of two Long values, with no unpacking of either.
         */
        @JvmStatic
        public fun valuesEqual(first: Long, second: Long): Boolean {
            return first == second
        }

        @JvmStatic
        public fun wrapBlock(block: (Any?, Any?) -> Any?): BlockWrapper {
            val wrapper = BlockWrapper(2.toByte())
            wrapper.block = block
            return wrapper
        }

        /**
         * Wraps executor in an ExecutorDispatcher. For a ScheduledThreadPoolExecutor it also
         * tries, through a reflected setRemoveOnCancelPolicy, to have cancelled tasks removed from
         * the work queue. If the method is unavailable or the call throws, the dispatcher is still
         * returned.
         */
        @JvmStatic
        public fun asDispatcher(executor: Executor): DispatcherBase {
            val dispatcher = ExecutorDispatcher()
            dispatcher.executor = executor
            // Only the reflective policy call is guarded; the dispatcher is already built at this
            // point.
            try {
                val scheduled: ScheduledThreadPoolExecutor? =
                    if (executor is ScheduledThreadPoolExecutor) executor else null
                if (scheduled != null) {
                    val method = ExecutorReflection.setRemoveOnCancelPolicy
                    if (method != null) {
                        method.invoke(scheduled, true)
                    }
                }
            } catch (e: Throwable) {
                // the policy is optional; reflection failures are ignored
            }
            return dispatcher
        }

        /**
         * Builds a map from semantics node id to the part of that node's bounds not covered by
         * nodes drawn above it, with the root stored under -1. The unclaimed region starts as the
         * root's bounds. A root that is not placed and attached yields the shared empty map. The
         * trace section always ends, including on the early return inside try.
         */
        @JvmStatic
        public fun uncoveredSemanticsNodes(owner: SemanticsOwnerRef, skip: (Any?) -> Any?): IntKeyedMap {
            Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
            val result: IntKeyedMap
            try {
                val root = owner.rootNode()
                val layoutNode = root.layoutNode
                if (layoutNode.isPlaced() && layoutNode.isAttached()) {
                    val bounds = root.boundsInRoot()
                    // 48 is the initial capacity of the result map.
                    val map = IntKeyedMap(48)
                    val unclaimed = Factories.newRegion()
                    unclaimed.setBounds(Conversions.toIntRect(bounds))
                    // Two regions: a scratch region reused for each node's own bounds, and the
                    // unclaimed region that shrinks as important nodes claim area.
                    collectUncovered(skip, map, Factories.newRegion(), unclaimed, root, root)
                    return map
                }
                result = EmptyMaps.empty
            } finally {
                Trace.endSection()
            }
            return result
        }

        /**
         * Variant of collectUncovered for the children of a clipped merging node. Here
         * unclaimedRegion holds that node's own bounds rather than the screen-wide region, so the
         * children inside the clip compete only with each other.
         */
        @JvmStatic
        public fun collectUncoveredInViewport(
            skip: (Any?) -> Any?,
            map: IntKeyedMap,
            nodeRegion: RegionHolder,
            unclaimedRegion: RegionHolder,
            root: SemanticsNodeData,
            node: SemanticsNodeData,
        ) {
            // Both holders must wrap an android.graphics.Region; these casts fail otherwise.
            val region = nodeRegion.region as Region
            val unclaimed = unclaimedRegion.region as Region
            val layoutNode = node.layoutNode
            if (layoutNode.isPlaced() && layoutNode.isAttached() && !unclaimed.isEmpty) {
                // Touch bounds are preferred. When they are empty, the node's outer semantics
                // modifier supplies bounds, honoring the clipping property; without such a
                // modifier, the layout's bounding box in root coordinates is used.
                var bounds = node.touchBounds()
                if (bounds.isEmpty()) {
                    val outer = node.outerNode()
                    if (outer == null) {
                        val coordinator = layoutNode.nodeChain.outerCoordinator
                        bounds = LayoutCoordinates.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false)
                    } else {
                        val modifierNode = (outer as ModifierNode).node
                        val config = node.config
                        val clipKey = SemanticsProperties.clippingKey
                        val clipValue = config.props.get(clipKey)
                        bounds = StateUtils.boundsOf(modifierNode, clipValue != null, false)
                    }
                }
                val intBounds = Conversions.toIntRect(bounds)
                // nodeRegion is shared by the whole recursion and is reset here for this node.
                // Children overwrite it again, so its bounds must be read before any child call.
                nodeRegion.setBounds(intBounds)
                // Region.op with INTERSECT leaves the visible part of this node in region and
                // returns true only when that part is non-empty. Nodes fully covered by important
                // nodes visited earlier are dropped.
                if (region.op(unclaimed, Region.Op.INTERSECT)) {
                    val id = node.id
                    val key = if (id == root.id) -1 else id
                    val rect = region.bounds
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    map.put(key, SemanticsNodeWithBounds(node, IntBounds(left, top, right, bottom)))
                    val children = SemanticsNodeData.childrenOf(4, node)
                    // Children are visited last to first, so a child drawn later, and therefore on
                    // top, claims area before the ones beneath it. skip lets the caller leave
                    // children out.
                    for (index in children.size - 1 downTo 0) {
                        if (!(skip(children[index]) as Boolean)) {
                            collectUncoveredInViewport(
                                skip, map, nodeRegion, unclaimedRegion, root, children[index] as SemanticsNodeData,
                            )
                        }
                    }
                    // Only an important node subtracts its full bounds from the unclaimed region,
                    // leaving less for nodes visited afterwards. Example: an important node
                    // covering 0..100 on both axes removes that square. A later sibling at 50..150
                    // keeps an L-shaped rest, and the bounding rectangle of that rest, the full
                    // 50..150 box, is what gets recorded.
                    if (isImportant(node)) {
                        unclaimed.op(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom, Region.Op.DIFFERENCE)
                        return
                    }
                }
            } else if (node.isFake()) {
                // A fake node is still recorded, with its parent's bounds, when it is not placed
                // or attached or when nothing is left unclaimed.
                addWithParentBounds(map, root, node)
            }
        }

        /**
         * Records node with its parent's root bounds when the parent exists and its layout node is
         * placed, and with defaultNodeBounds otherwise. The root maps to -1 here as well.
         */
        @JvmStatic
        public fun addWithParentBounds(map: IntKeyedMap, root: SemanticsNodeData, node: SemanticsNodeData) {
            val parent = node.parent()
            val bounds: FloatRect
            val parentLayoutNode = parent?.layoutNode
            if (parent != null && parentLayoutNode != null && parentLayoutNode.isPlaced()) {
                bounds = parent.boundsInRoot()
            } else {
                bounds = defaultNodeBounds
            }
            val id = node.id
            map.put(if (id == root.id) -1 else id, SemanticsNodeWithBounds(node, Conversions.toIntRect(bounds)))
        }

        /**
         * Main recursive step. A node is handled only if it is placed and attached, or fake. Its
         * touch bounds are intersected with the unclaimed region, and a non-empty result is
         * recorded under its id. Its children are then visited last to first, and finally an
         * important node subtracts its bounds.
         */
        @JvmStatic
        public fun collectUncovered(
            skip: (Any?) -> Any?,
            map: IntKeyedMap,
            nodeRegion: RegionHolder,
            unclaimedRegion: RegionHolder,
            root: SemanticsNodeData,
            node: SemanticsNodeData,
        ) {
            val rootId = root.id
            val region = nodeRegion.region as Region
            val unclaimed = unclaimedRegion.region as Region
            val layoutNode = node.layoutNode
            val config = node.config
            var id = node.id
            val notPlaced = if (layoutNode.isPlaced() && layoutNode.isAttached()) 0 else 1
            // The root is handled even when nothing is left unclaimed; any other node needs some
            // unclaimed area.
            if ((!unclaimed.isEmpty || id == rootId) && (notPlaced == 0 || node.isFake())) {
                val intBounds = Conversions.toIntRect(node.touchBounds())
                nodeRegion.setBounds(intBounds)
                // The root is always keyed as -1 in the map, whatever its real id.
                if (id == rootId) {
                    id = -1
                }
                if (region.op(unclaimed, Region.Op.INTERSECT)) {
                    // The clipped rectangle is copied out now, because the child calls reuse
                    // nodeRegion.
                    val rect = region.bounds
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    map.put(id, SemanticsNodeWithBounds(node, IntBounds(left, top, right, bottom)))
                    val children = SemanticsNodeData.childrenOf(4, node)
                    run scan@{
                        // A merging node inside a scroll container gets special handling when it
                        // is partly scrolled out: its children are judged against the node's own
                        // bounds instead of the shared unclaimed region.
                        if (config.mergesDescendants) {
                            // find the nearest scrollable ancestor
                            var scrollParent = node.parent()
                            // Walks up to the nearest ancestor whose properties contain a
                            // horizontal or vertical scroll key. The loop ends with null when no
                            // ancestor has either key.
                            while (true) {
                                if (scrollParent == null) {
                                    scrollParent = null
                                    break
                                }
                                val props = scrollParent.config.props
                                if (props.containsKey(SemanticsKeys.horizontalScroll) ||
                                    props.containsKey(SemanticsKeys.verticalScroll)
                                ) {
                                    break
                                }
                                scrollParent = scrollParent.parent()
                            }
                            val clipped: Boolean
                            if (scrollParent != null) {
                                // A coordinator counts only while its tail node is attached. If
                                // either coordinator is missing, the node is treated as not
                                // clipped.
                                var nodeCoordinator = node.findCoordinator()
                                if (nodeCoordinator != null) {
                                    if (!nodeCoordinator.tailNode().isAttached) {
                                        nodeCoordinator = null
                                    }
                                }
                                var parentCoordinator = scrollParent.findCoordinator()
                                if (parentCoordinator != null) {
                                    if (!parentCoordinator.tailNode().isAttached) {
                                        parentCoordinator = null
                                    }
                                }
                                if (nodeCoordinator != null && parentCoordinator != null) {
                                    val box = parentCoordinator.localBoundingBoxOf(nodeCoordinator, false)
                                    // clipped is true when the node's box, in the scroll
                                    // ancestor's coordinates, is not contained in that ancestor's
                                    // size. Example: with an ancestor height of 100 and a box from
                                    // top 80 to bottom 120, the intersection is 80..100, which
                                    // differs from the box, so the node is clipped.
                                    clipped = box != box.intersect(
                                        ComposeHelpers.rectOf(0L, SizeUtils.toSize(parentCoordinator.size)),
                                    )
                                } else {
                                    clipped = false
                                }
                            } else {
                                clipped = false
                            }
                            if (clipped) {
                                // viewport is a fresh region holding the node's bounds and serves
                                // as the unclaimed region for its children, so they never shrink
                                // the shared region. return@scan then bypasses the normal child
                                // loop, but the important-node subtraction after the block still
                                // runs.
                                val viewport = Factories.newRegion()
                                val outer = node.outerNode()
                                val bounds: FloatRect
                                if (outer == null) {
                                    val coordinator = layoutNode.nodeChain.outerCoordinator
                                    bounds = LayoutCoordinates.findRootCoordinates(coordinator)
                                        .localBoundingBoxOf(coordinator, false)
                                } else {
                                    val modifierNode = (outer as ModifierNode).node
                                    val clipKey = SemanticsProperties.clippingKey
                                    val clipValue = config.props.get(clipKey)
                                    bounds = StateUtils.boundsOf(modifierNode, clipValue != null, false)
                                }
                                viewport.setBounds(Conversions.toIntRect(bounds))
                                for (index in children.size - 1 downTo 0) {
                                    if (!(skip(children[index]) as Boolean)) {
                                        val child = children[index] as SemanticsNodeData
                                        collectUncoveredInViewport(skip, map, Factories.newRegion(), viewport, root, child)
                                    }
                                }
                                return@scan
                            }
                        }
                        // Ordinary path, also taken by merging nodes that are not clipped: the
                        // children recurse with the shared regions, topmost first.
                        for (index in children.size - 1 downTo 0) {
                            if (!(skip(children[index]) as Boolean)) {
                                collectUncovered(
                                    skip, map, nodeRegion, unclaimedRegion, root, children[index] as SemanticsNodeData,
                                )
                            }
                        }
                    }
                    // Runs after the children, so a node's own area is subtracted only after
                    // everything drawn above and inside it has claimed its share.
                    if (isImportant(node)) {
                        unclaimed.op(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom, Region.Op.DIFFERENCE)
                        return
                    }
                } else {
                    // No visible part remains for this node. A fake node still gets its parent's
                    // bounds, and the root is recorded with the empty intersection, so a placed
                    // root is always present under key -1.
                    if (node.isFake()) {
                        addWithParentBounds(map, root, node)
                        return
                    }
                    if (id == -1) {
                        val rect = region.bounds
                        val left = rect.left
                        val top = rect.top
                        val right = rect.right
                        val bottom = rect.bottom
                        map.put(id, SemanticsNodeWithBounds(node, IntBounds(left, top, right, bottom)))
                    }
                }
            }
        }

        /**
         * A node is hidden when its coordinator reports transparent, or when its properties
         * contain the invisible-to-user or hide-from-accessibility key. A node without a
         * coordinator is judged by the keys alone.
         */
        @JvmStatic
        public fun isHidden(node: SemanticsNodeData): Boolean {
            val coordinator = node.findCoordinator()
            val props = node.config.props
            return (if (coordinator != null) coordinator.isTransparent() else false) ||
                props.containsKey(SemanticsKeys.invisibleToUser) || props.containsKey(SemanticsKeys.hideFromAccessibility)
        }

        /**
         * A visible node is important when it merges descendants, or when any key in its property
         * map is flagged important; hidden nodes never are. Only important nodes shrink the
         * unclaimed region in the collectors above.
         */
        @JvmStatic
        public fun isImportant(node: SemanticsNodeData): Boolean {
            if (!isHidden(node)) {
                val config = node.config
                if (!config.mergesDescendants) {
                    val props = config.props
                    val keys = props.keys
                    val values = props.values
                    val metadata = props.metadata
                    // metadata holds eight one-byte slot markers per Long, and last is the index
                    // of the final group that gets scanned. A metadata array shorter than two
                    // entries means there is nothing to scan.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        // walk the occupied slots of the packed hash map
                        while (true) {
                            var word = metadata[group]
                            // When this test equals the constant, the group is skipped whole;
                            // otherwise its slots are scanned one byte at a time.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every group before the last and 7 for the last.
                                // With group == last, (0).inv() is -1, and its top bit shifted
                                // down gives 1. For group < last the difference is negative, its
                                // inverse is non-negative, and the shift gives 0.
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte below 128 marks a slot whose key is read. That
                                    // key sits at index group * 8 + slot, and shifting the word
                                    // right by 8 brings the next slot's byte down.
                                    if ((0xffL and word) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = keys[index]
                                        val value = values[index]
                                        if ((key as SemanticsKey).important) {
                                            return true
                                        }
                                    }
                                    word = word shr 8
                                }
                                // A group shorter than 8 is the final one, so the search ends
                                // there with no important key found.
                                if (count != 8) {
                                    return false
                                }
                            }
                            if (group == last) {
                                return false
                            }
                            group++
                        }
                    }
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Loads a font resource into a Typeface, with a cache keyed by resources, id, path and
         * asset cookie. The lookup runs only for a context that is not restricted. The value must
         * resolve to a path under res/: an .xml path is parsed as a font family, and any other
         * path is loaded as a single font file. Parse and read errors are logged; like a missing
         * family tag or a path outside res/, they end in Resources.NotFoundException.
         */
        @JvmStatic
        public fun loadFont(font: FontResource, context: Context): Typeface {
            val resId = font.resId
            val restricted = context.isRestricted
            var typeface: Typeface? = null
            if (!restricted) {
                val value = TypedValue()
                val resources = context.resources
                // Passing true resolves references, so an alias id yields the final file path.
                resources.getValue(resId, value, true)
                val string = value.string
                // A resource without a string value is not file-backed and is rejected at once,
                // naming the resource and its hex id.
                if (string == null) {
                    throw Resources.NotFoundException(
                        "Resource \"" + resources.getResourceName(resId) + "\" (" + Integer.toHexString(resId) +
                            ") is not a Font: " + value,
                    )
                }
                val path = string.toString()
                if (path.startsWith("res/")) {
                    val assetCookie = value.assetCookie
                    // A cache hit returns the stored Typeface without opening the file or the XML.
                    typeface = TypefaceCompatHelpers.cache.get(
                        TypefaceCompatHelpers.cacheKey(resources, resId, path, assetCookie),
                    ) as Typeface?
                    if (typeface == null) {
                        try {
                            // The extension test lowercases the path first, so a path ending in
                            // .XML is also treated as a font family.
                            if (!path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                                typeface = TypefaceCompatHelpers.createFromFile(resources, resId, path, value.assetCookie)
                            } else {
                                val family = ResourceHelpers.parseFontFamily(resources.getXml(resId), resources)
                                if (family != null) {
                                    typeface = TypefaceCompatHelpers.createFromFamily(
                                        context, family, resources, resId, path, value.assetCookie, null,
                                    )
                                } else {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag")
                                    typeface = null
                                }
                            }
                        } catch (e: XmlPullParserException) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource " + path, e)
                            typeface = null
                        } catch (e: IOException) {
                            Log.e("ResourcesCompat", "Failed to read xml resource " + path, e)
                            typeface = null
                        }
                    }
                } else {
                    typeface = null
                }
                if (typeface == null) {
                    throw Resources.NotFoundException(
                        "Font resource ID #0x" + Integer.toHexString(resId) + " could not be retrieved.",
                    )
                }
            }
            return typeface!!
        }

        /**
         * End offset, exclusive: offset 3 and length 4 give 7. The Int sum wraps for values near
         * Int.MAX_VALUE.
         */
        @JvmStatic
        public fun endOf(span: SpanInfo): Int {
            return span.offset + span.length
        }

        /**
         * Appends a CallbackElement holding callback to the end of the existing modifier chain.
         */
        @JvmStatic
        public fun onCallback(modifier: UiModifier, callback: (Any?) -> Any?): UiModifier {
            val element = CallbackElement()
            element.callback = callback
            return UiModifier(modifier.then(element))
        }

        /**
         * Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2. Values beyond the Int range
         * clamp to Int.MIN_VALUE or Int.MAX_VALUE. NaN goes to Failures.throwIllegalArgument, and
         * 0 is returned only if that call comes back.
         */
        @JvmStatic
        public fun roundToInt(value: Float): Int {
            if (!value.isNaN()) {
                return Math.round(value)
            }
            Failures.throwIllegalArgument("Cannot round NaN value.")
            return 0
        }

        /**
         * Same as roundToInt for Double. Results clamp to the Long range, and 0L is returned only
         * if the NaN failure call comes back.
         */
        @JvmStatic
        public fun roundToLong(value: Double): Long {
            if (!value.isNaN()) {
                return Math.round(value)
            }
            Failures.throwIllegalArgument("Cannot round NaN value.")
            return 0L
        }

        /**
         * An inactive click returns the empty modifier. An active one is a ClickElement; when
         * withIndication is set, it is preceded by an IndicationElement holding the default
         * interaction source and indicationConfig.
         */
        @JvmStatic
        public fun conditionalClick(active: Boolean, withIndication: Boolean, onClick: () -> Any?): UiModifier {
            var modifier: UiModifier = EmptyModifier.instance
            if (active) {
                if (withIndication) {
                    val source = InteractionDefaults.interactionSource
                    val element = IndicationElement()
                    modifier = element
                    element.source = source
                    element.indication = indicationConfig
                }
                val click = ClickElement()
                click.onClick = onClick
                return UiModifier(modifier.then(click))
            }
            return modifier
        }

        /**
         * Copies a collection into a new Object array, tolerating a size() that disagrees with the
         * iterator. The array starts at size(). If more elements arrive, it grows to (n*3 + 1) >>>
         * 1, for example from 4 to 6; if fewer arrive, it is trimmed to the count. An empty
         * collection returns the shared emptyObjects.
         */
        @JvmStatic
        public fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            // If the growth step overflows Int and comes out no larger than the
                            // current length, the size is capped at 2147483645. Already being at
                            // that cap throws OutOfMemoryError.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            // copyOf pads the grown array with nulls. They are either trimmed away
                            // or overwritten before the array is returned.
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return emptyObjects
        }

        /**
         * Typed variant of Collection.toArray(T[]). array is filled in place when it is large
         * enough; otherwise a new array of its component type is made. When filled in place with
         * room to spare, a null is written right after the last element. An empty collection
         * writes null at index 0 when array has any length.
         */
        @JvmStatic
        public fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                    return array
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?>
                    if (size <= array.size) {
                        result = array
                    } else {
                        // The reflective allocation keeps array's runtime component type, so a
                        // String[] argument yields a String[] result.
                        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Writing the terminator stays in range, because this branch runs only
                            // when next is below the array length.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            // A newly allocated array that received fewer elements than expected
                            // is trimmed. The caller's own array is never trimmed, only
                            // terminated.
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * The packed Long holds x in its high 32 bits and y in its low 32, each as Float bits.
         * Equal values print as circular: 4.0 and 4.0 give CornerRadius.circular(4.0). Otherwise
         * both values are printed as elliptical. NaN never equals itself, so NaN radii print as
         * elliptical.
         */
        @JvmStatic
        public fun cornerRadiusToString(packed: Long): String {
            val xBits = (packed shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packed and 0xffffffffL).toInt()
            if (x == Float.fromBits(yBits)) {
                return "CornerRadius.circular(" + ComposeHelpers.formatOneDecimal(Float.fromBits(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + ComposeHelpers.formatOneDecimal(Float.fromBits(xBits)) + ", " +
                ComposeHelpers.formatOneDecimal(Float.fromBits(yBits)) + ")"
        }

        @JvmStatic
        public suspend fun invokeSuspending(block: suspend () -> Any?): Any? {
            return block()
        }

        @JvmStatic
        public fun animatableOf(value: Float): AnimatableValue {
            return AnimatableValue(value, VectorConverters.floatConverter, 0.01f, 8)
        }

        /**
         * Composable button body shared by textButton and defaultContentButton. The dirty slots
         * are, from 0: onClick, modifier, enabled, shape, colors, elevation, border, padding, a
         * slot compared against null, and content. Defaults bits are 0x20 for elevation, 0x40 for
         * border and 0x100 for the null slot. It remembers an interaction source, picks enabled or
         * disabled colors, animates shadow elevation from interactions when an elevation spec
         * exists, and draws a clickable surface around the content.
         */
        @JvmStatic
        public fun buttonCore(
            onClick: () -> Any?,
            modifier: UiModifier,
            enabled: Boolean,
            shape: ShapeSpec,
            colors: ButtonColorSet,
            elevation: ButtonElevationSpec?,
            border: BorderSpec?,
            contentPadding: PaddingSpec,
            content: (Any?, Any?, Any?) -> Any?,
            composer: ComposerHandle,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-1310015664)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedBoolean(enabled)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(shape)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changed(colors)) 16384 else 8192
            }
            var actualElevation = elevation
            if ((0x30000 and changed) == 0) {
                // With a defaulted elevation the comparison is skipped, and the slot gets 65536,
                // its unchanged bit.
                dirty = dirty or if ((defaults and 0x20) == 0 && composer.changed(elevation)) 131072 else 65536
            }
            val borderDefault = defaults and 0x40
            var actualBorder = border
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or if (composer.changed(border)) 1048576 else 524288
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or if (composer.changed(contentPadding)) 8388608 else 4194304
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or if (composer.changed(null)) 67108864 else 33554432
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 536870912 else 268435456
            }
            val always = true
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                // Defaults group skipped: when elevation was defaulted, its slot (0x70000) is
                // cleared, so the code below compares it on its own.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    // Fresh defaults pass: a defaulted elevation becomes a new ButtonElevationSpec
                    // at the default level, and a defaulted border becomes null.
                    if ((defaults and 0x20) != 0) {
                        val level = ElevationTokens.defaultElevation
                        val created = ButtonElevationSpec()
                        created.elevation = level
                        actualElevation = created
                        dirty = dirty and 0x70000.inv()
                    }
                    if (borderDefault != 0) {
                        actualBorder = null
                    }
                }
                composer.endDefaults()
                // The interaction source is remembered inside its own replace group, closed by
                // end(false). It survives recompositions and is shared by the elevation effect and
                // the surface.
                composer.startReplaceGroup(1691738187)
                var sourceValue = composer.rememberedValue()
                val empty = EmptyMarkers.empty
                if (sourceValue === empty) {
                    sourceValue = Interactions.newInteractionSource()
                    composer.updateRememberedValue(sourceValue)
                }
                val interactionSource = sourceValue as InteractionSourceHolder
                composer.end(false)
                // The container and content colors both come from either the enabled pair or the
                // disabled pair of colors.
                val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
                val contentColor: Long
                if (enabled) {
                    contentColor = colors.contentColor
                } else {
                    contentColor = colors.disabledContentColor
                }
                val animationState: AnimationStateHolder?
                if (actualElevation == null) {
                    composer.startReplaceGroup(1691921830)
                    composer.end(false)
                    animationState = null
                } else {
                    composer.startReplaceGroup(-499611205)
                    // Repacks the enabled slot into the low bits and the elevation slot into
                    // slot-2 position. The restart test below can then read both with the masks
                    // normally used for slots 0 and 2.
                    val elevationFlags = ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
                    var listValue = composer.rememberedValue()
                    if (listValue === empty) {
                        listValue = ObservableList()
                        composer.updateRememberedValue(listValue)
                    }
                    // A remembered list that the collector task receives together with the
                    // interaction source. The task is rebuilt when the source's identity changes,
                    // and its effect is keyed on the source.
                    val interactions = listValue as ObservableList
                    val sourceChanged = composer.changed(interactionSource)
                    var collector = composer.rememberedValue()
                    if (sourceChanged || collector === empty) {
                        collector = InteractionCollectorTask(interactionSource, interactions, null, 0.toByte())
                        composer.updateRememberedValue(collector)
                    }
                    ComposeUtils.launchedEffect(collector as (Any?, Any?) -> Any?, composer, interactionSource)
                    val lastInteraction = CollectionHelpers.lastOrNull(interactions) as UiInteraction?
                    val target: Float
                    // The target is the spec's elevation only when the button is enabled and the
                    // last interaction is an ActiveInteraction that is not a ReleaseInteraction.
                    // Every other case, including no interactions at all or a disabled button,
                    // targets 0.
                    if (enabled && lastInteraction !is ReleaseInteraction && lastInteraction is ActiveInteraction) {
                        target = actualElevation.elevation
                    } else {
                        target = 0.0f
                    }
                    var animatableValue = composer.rememberedValue()
                    if (animatableValue === empty) {
                        // The animatable is created once, with the first target. Later targets
                        // reach it through the animation task, not by rebuilding it.
                        animatableValue = AnimatableValue(DpValue.of(target), VectorConverters.dpConverter, null, 12)
                        composer.updateRememberedValue(animatableValue)
                    }
                    val animatable = animatableValue as AnimatableValue
                    val targetDp = DpValue.of(target)
                    // The animation task is rebuilt when the animatable, the target or the last
                    // interaction changes. For enabled and the elevation spec, the repacked bits
                    // decide: a slot whose change bits read exactly 4 counts as changed outright,
                    // and otherwise the composer compares the value unless the slot's bits mark it
                    // as settled.
                    val restartAnimation = composer.changedInstance(animatable) or composer.changedFloat(target) or
                        ((((elevationFlags and 0xe) xor 6) > 4 && composer.changedBoolean(enabled)) ||
                            (elevationFlags and 6) == 4) or
                        (
                            if ((((elevationFlags and 0x380) xor 0x180) <= 256 || !composer.changed(actualElevation)) &&
                                (elevationFlags and 0x180) != 256
                            ) {
                                false
                            } else {
                                always
                            }
                            ) or
                        composer.changedInstance(lastInteraction)
                    var animationTask = composer.rememberedValue()
                    if (restartAnimation || animationTask === empty) {
                        animationTask = ElevationAnimationTask(animatable, target, enabled, actualElevation, lastInteraction, null)
                        composer.updateRememberedValue(animationTask)
                    }
                    // The effect is keyed on the target as a Dp value, so a new target restarts
                    // the animation task.
                    ComposeUtils.launchedEffect(animationTask as (Any?, Any?) -> Any?, composer, targetDp)
                    animationState = animatable.state
                    composer.end(false)
                }
                // The shadow uses the animatable's current value rather than the target, and is 0
                // when there is no elevation spec.
                val shadowElevation = if (animationState != null) (animationState.currentValue.value as DpValue).value else 0.0f
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = SemanticsRoleLambda(29.toByte())
                    composer.updateRememberedValue(semanticsBlock)
                }
                val surfaceModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as (Any?) -> Any?)
                val buttonContent = ButtonContentLambda(0.toByte())
                buttonContent.contentColor = contentColor
                buttonContent.contentPadding = contentPadding
                buttonContent.content = content
                // The flags keep the change bits of onClick, enabled and shape in place and move
                // the border bits up six positions into clickableSurface's layout. The modifier's
                // bits are dropped, because the surface receives surfaceModifier, a different
                // object.
                SurfaceViews.clickableSurface(
                    onClick, surfaceModifier, enabled, shape, containerColor, contentColor, shadowElevation,
                    actualBorder, interactionSource, ComposeUtils.composableLambda(-535639973, buttonContent, composer),
                    composer, (dirty and 0x1f8e) or ((dirty shl 6) and 0xe000000), 64,
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block stores the resolved elevation and border rather than the values
            // passed in.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = ButtonCoreRestart(0.toByte())
                restart.onClick = onClick
                restart.modifier = modifier
                restart.enabled = enabled
                restart.shape = shape
                restart.colors = colors
                restart.elevation = actualElevation
                restart.border = actualBorder
                restart.contentPadding = contentPadding
                restart.content = content
                restart.changed = changed
                restart.defaults = defaults.toShort()
                scope.block = restart
            }
        }

        /**
         * Chooses a channel from a capacity and an overflow policy. Capacity -2 gives
         * ChannelDefaults.defaultCapacity under SUSPEND, and a one-slot OverflowChannel otherwise.
         * -1, the conflated case, needs SUSPEND and becomes a one-slot DROP_OLDEST channel. 0
         * gives BufferChannel(0) under SUSPEND, and a one-slot OverflowChannel otherwise.
         * Int.MAX_VALUE gives an unbounded BufferChannel whatever the policy. Any other value
         * gives a BufferChannel or OverflowChannel of that size.
         */
        @JvmStatic
        public fun newChannel(capacity: Int, mask: Int, overflow: OverflowPolicy?): BufferChannel? {
            var actualCapacity = capacity
            var policy = overflow
            // mask works as a set of omitted arguments: bit 1 replaces capacity with 0, and bit 2
            // replaces the policy with SUSPEND.
            if ((mask and 1) != 0) {
                actualCapacity = 0
            }
            if ((mask and 2) != 0) {
                policy = OverflowPolicy.SUSPEND
            }
            if (actualCapacity != -2) {
                if (actualCapacity != -1) {
                    if (actualCapacity != 0) {
                        if (actualCapacity != Int.MAX_VALUE) {
                            if (policy == OverflowPolicy.SUSPEND) {
                                return BufferChannel(actualCapacity)
                            }
                            return OverflowChannel(actualCapacity, policy)
                        }
                        return BufferChannel(Int.MAX_VALUE)
                    }
                    if (policy == OverflowPolicy.SUSPEND) {
                        return BufferChannel(0)
                    }
                    return OverflowChannel(1, policy)
                }
                if (policy == OverflowPolicy.SUSPEND) {
                    val dropOldest = OverflowPolicy.DROP_OLDEST
                    return OverflowChannel(1, dropOldest)
                }
                // Conflated capacity with any policy other than SUSPEND is rejected; null is
                // returned only if the failure call comes back.
                Failures.throwIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }
            if (policy == OverflowPolicy.SUSPEND) {
                val defaultCapacity = ChannelDefaults.defaultCapacity
                return BufferChannel(defaultCapacity)
            }
            return OverflowChannel(1, policy)
        }

        /**
         * Creates a SupervisedJob with true as its argument and calls initParent(null) on it
         * before returning it.
         */
        @JvmStatic
        public fun newJob(): SupervisedJob {
            val job = SupervisedJob(true)
            job.initParent(null)
            return job
        }

        /**
         * Confirmation dialog for deactivating user, with a remembered erase flag that starts
         * false. While the flag is set, the confirm text switches to the erase variant. The
         * confirm action receives onConfirm and the same flag state. The erase option is passed as
         * extra content to checkboxConfirmDialog, along with title, body and the user's id.
         */
        @JvmStatic
        public fun deactivateDialog(
            user: AdminUser,
            onDismiss: () -> Any?,
            onConfirm: (Any?) -> Any?,
            composer: ComposerHandle,
            changed: Int,
        ) {
            composer.startRestartGroup(-56861754)
            // The slots are user 0, onDismiss 1 and onConfirm 2. onDismiss is not compared, so
            // callers fill slot 1 through changed, as the 56 from userDetailScreen does.
            val dirty = (if (composer.changedInstance(user)) 4 else 2) or changed or
                (if (composer.changedInstance(onConfirm)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var remembered = composer.rememberedValue()
                val empty = EmptyMarkers.empty
                if (remembered === empty) {
                    remembered = StateUtils.createMutableState(false)
                    composer.updateRememberedValue(remembered)
                }
                val eraseState = remembered as MutableStateHolder
                val title = ResourceHelpers.formattedString(
                    R.string.deactivate_title, arrayOf<Any?>(user.displayNameOrId()), composer,
                )
                val body = ResourceHelpers.stringResource(R.string.deactivate_body, composer)
                val userId = user.userId
                val confirmText = ResourceHelpers.stringResource(
                    if (eraseState.value as Boolean) R.string.deactivate_and_erase else R.string.deactivate, composer,
                )
                // (dirty and 0x380) == 256 holds only when slot 2 reads exactly 'different'. The
                // confirm action is then rebuilt for the new onConfirm, and kept otherwise.
                val confirmChanged = (dirty and 0x380) == 256
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === empty) {
                    val created = DeactivateConfirmLambda(1.toByte())
                    confirmAction = created
                    created.onConfirm = onConfirm
                    created.eraseState = eraseState
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirmClick = confirmAction as () -> Any?
                val eraseOption = EraseOptionLambda(11.toByte())
                eraseOption.eraseState = eraseState
                CommonViews.checkboxConfirmDialog(
                    title, body, userId, confirmText, onDismiss, onConfirmClick,
                    ComposeUtils.composableLambda(-926121993, eraseOption, composer), composer, 1597440, 0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = DeactivateRestart(1.toByte())
                restart.user = user
                restart.onDismiss = onDismiss
                restart.onConfirm = onConfirm
                scope.block = restart
            }
        }

        /**
         * Shows each dialog entry of a navigator's back stack as a dialog window. The visible list
         * is rebuilt whenever the back stack changes, keeping only entries whose lifecycle has
         * reached STARTED, or every entry in inspection mode. trackVisibleDialogs then observes
         * each entry's lifecycle. A transitions list is shared with each dialog's content and kept
         * in sync with the navigator's transitions by an effect.
         */
        @JvmStatic
        public fun dialogHost(navigator: DialogStackNavigator, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(294589392)
            // Runs unless the navigator slot reads unchanged and the composer is also skipping.
            if (((changed or (if (composer.changedInstance(navigator)) 4 else 2)) and 3) != 2 || !composer.isSkipping()) {
                val saveableHolder = Factories.rememberStateHolder(composer)
                val backStackState = ComposeHelpers.collectState(navigator.navigatorState().backStack, composer)
                val backStack = backStackState.value as List<*>
                val inspecting = composer.consume(InspectionLocals.localInspectionMode) as Boolean
                val stackChanged = composer.changed(backStack)
                var remembered = composer.rememberedValue()
                val empty = EmptyMarkers.empty
                // A new visible list object is made for every back stack change, so each dialog
                // reads a fresh list after navigation.
                if (stackChanged || remembered === empty) {
                    val visible = ObservableList()
                    remembered = visible
                    val filtered = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as BackStackEntry
                        // Entries below STARTED are left out unless inspecting, so a dialog enters
                        // the list only after its entry has started.
                        if (!inspecting && entry.lifecycleOwner.lifecycle.currentState.compareTo(LifecycleState.STARTED) < 0) {
                            continue
                        }
                        filtered.add(item)
                    }
                    visible.addAll(filtered)
                    composer.updateRememberedValue(remembered)
                }
                val visibleDialogs = remembered as ObservableList
                trackVisibleDialogs(visibleDialogs, backStackState.value as List<*>, composer, 0)
                val transitionsState = ComposeHelpers.collectState(navigator.navigatorState().transitionsInProgress, composer)
                var transitionsValue = composer.rememberedValue()
                if (transitionsValue === empty) {
                    transitionsValue = ObservableList()
                    composer.updateRememberedValue(transitionsValue)
                }
                val transitions = transitionsValue as ObservableList
                composer.startReplaceGroup(-367418626)
                // No key group wraps each entry, so each remembered dismiss lambda is matched by
                // its position in the list. Including the entry in the change check rebuilds a
                // lambda when its position now holds a different entry.
                val iterator = visibleDialogs.listIterator()
                while (true) {
                    val stateIterator = iterator as StateListIterator
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val entry = stateIterator.next() as BackStackEntry
                    val destination = entry.destination
                    val dialogDestination = destination as DialogDestination
                    val dismissChanged = composer.changedInstance(navigator) or composer.changedInstance(entry)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        val created = DismissEntryLambda(15.toByte())
                        dismiss = created
                        created.navigator = navigator
                        created.entry = entry
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Any?
                    val properties = dialogDestination.properties
                    val dialogContent = DialogContentLambda()
                    dialogContent.entry = entry
                    dialogContent.navigator = navigator
                    dialogContent.saveableHolder = saveableHolder
                    dialogContent.transitions = transitions
                    dialogContent.destination = dialogDestination
                    ScreenComponents.dialogWindow(
                        onDismiss, properties, ComposeUtils.composableLambda(1129586364, dialogContent, composer),
                        composer, 384,
                    )
                }
                // Closes the replace group opened before the loop.
                composer.end(false)
                val transitionSet = transitionsState.value as Set<*>
                // The sync task is rebuilt when the transitions state or the navigator changes.
                // The effect is keyed on the current transition set and the transitions list, so
                // each new set restarts it.
                val syncChanged = composer.changed(transitionsState) or composer.changedInstance(navigator)
                var sync = composer.rememberedValue()
                if (syncChanged || sync === empty) {
                    val created = TransitionSyncTask(transitionsState, navigator, transitions, null, 1.toByte())
                    composer.updateRememberedValue(created)
                    sync = created
                }
                ComposeUtils.launchedEffect2(transitionSet, transitions, sync as (Any?, Any?) -> Any?, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = DialogHostRestart(9.toByte())
                restart.navigator = navigator
                scope.block = restart
            }
        }

        /**
         * Button with ConfirmDialogs.defaultContent as content, always enabled and without
         * elevation. Only contentPadding has a default, and it is applied on every fresh defaults
         * pass. The dirty word is built in buttonCore's slot layout and passed down to it.
         */
        @JvmStatic
        public fun defaultContentButton(
            onClick: () -> Any?,
            modifier: UiModifier,
            shape: ShapeSpec,
            colors: ButtonColorSet,
            border: BorderSpec?,
            contentPadding: PaddingSpec,
            composer: ComposerHandle,
            changed: Int,
        ) {
            val content = ConfirmDialogs.defaultContent
            composer.startRestartGroup(399974542)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            val always = true
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedBoolean(true)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(shape)) 2048 else 1024
            }
            // 0x30000 fills the elevation slot, and 0x6c00000 fills the padding slot and slot 8,
            // each with both low bits, because this function passes fixed values there.
            val withColors = (if ((changed and 0x6000) == 0) dirty or (if (composer.changed(colors)) 16384 else 8192) else dirty) or
                0x30000
            var flags = (
                if ((0x180000 and changed) == 0) {
                    withColors or (if (composer.changed(border)) 1048576 else 524288)
                } else {
                    withColors
                }
                ) or 0x6c00000
            if ((0x30000000 and changed) == 0) {
                flags = flags or if (composer.changedInstance(content)) 536870912 else 268435456
            }
            val actualPadding: PaddingSpec
            if (composer.shouldExecute(flags and 1, if ((0x12492493 and flags) == 306783378) false else always)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    actualPadding = contentPadding
                } else {
                    actualPadding = ButtonPaddings.contentPadding
                }
                composer.endDefaults()
                buttonCore(
                    onClick, modifier, true, shape, colors, null, border, actualPadding, content, composer,
                    flags and 0x7ffffffe, 0,
                )
            } else {
                composer.skipToGroupEnd()
                actualPadding = contentPadding
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = PresetButtonRestart(0.toByte())
                restart.onClick = onClick
                restart.modifier = modifier
                restart.shape = shape
                restart.colors = colors
                restart.border = border
                restart.contentPadding = actualPadding
                restart.changed = changed
                scope.block = restart
            }
        }

        /**
         * For each back stack entry, installs a disposable effect keyed on the entry's lifecycle.
         * Its block receives the entry, the inspection flag and visibleDialogs. A different
         * lifecycle object disposes the old effect and starts a new one.
         */
        @JvmStatic
        public fun trackVisibleDialogs(
            visibleDialogs: ObservableList,
            backStack: List<*>,
            composer: ComposerHandle,
            changed: Int,
        ) {
            composer.startRestartGroup(1537894851)
            // Skips only when both parameter slots read unchanged ((bits and 0x13) == 18) and the
            // composer is skipping.
            if (((changed or (if (composer.changedInstance(visibleDialogs)) 4 else 2) or
                    (if (composer.changedInstance(backStack)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val inspecting = composer.consume(InspectionLocals.localInspectionMode) as Boolean
                for (item in backStack) {
                    val entry = item as BackStackEntry
                    val lifecycle = entry.lifecycleOwner.lifecycle
                    // The observer lambda is rebuilt when inspection mode, the list or the entry
                    // changes. As in dialogHost, it is matched by its position in the loop.
                    val observerChanged = composer.changedBoolean(inspecting) or composer.changedInstance(visibleDialogs) or
                        composer.changedInstance(entry)
                    var observer = composer.rememberedValue()
                    if (observerChanged || observer === EmptyMarkers.empty) {
                        val created = LifecycleObserverLambda(0.toByte())
                        observer = created
                        created.entry = entry
                        created.inspecting = inspecting
                        created.visibleDialogs = visibleDialogs
                        composer.updateRememberedValue(observer)
                    }
                    ComposeUtils.disposableEffect(lifecycle, observer as (Any?) -> Any?, composer)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = VisibleDialogsRestart(10.toByte())
                restart.visibleDialogs = visibleDialogs
                restart.backStack = backStack
                scope.block = restart
            }
        }

        /**
         * Editor for a rate limit with two text fields. Both field states are seeded once from
         * messagesPerSecond and burstCount, using 0 when the limit or the value is missing, and
         * are kept as strings. Each composition parses them with toLongOrNull, so the save button
         * receives null for text that is not a whole number, such as 1.5. onReset goes to the form
         * content, not to a dialog button.
         */
        @JvmStatic
        public fun rateLimitDialog(
            rateLimit: RateLimit?,
            onDismiss: () -> Any?,
            onReset: () -> Any?,
            onSave: (Any?, Any?) -> Any?,
            composer: ComposerHandle,
            changed: Int,
        ) {
            composer.startRestartGroup(105302765)
            // onDismiss, slot 1, is never compared; userDetailScreen supplies its bits through the
            // 48 it passes.
            val dirty = changed or (if (composer.changed(rateLimit)) 4 else 2) or
                (if (composer.changedInstance(onReset)) 256 else 128) or
                (if (composer.changedInstance(onSave)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                var remembered = composer.rememberedValue()
                var burst = 0L
                val empty = EmptyMarkers.empty
                if (remembered === empty) {
                    val perSecond = rateLimit?.messagesPerSecond
                    val initial: Long
                    if (rateLimit != null && perSecond != null) {
                        initial = perSecond
                    } else {
                        initial = 0L
                    }
                    // Only the first composition seeds the text. A later rateLimit argument leaves
                    // the fields as they are.
                    remembered = StateUtils.createMutableState(initial.toString())
                    composer.updateRememberedValue(remembered)
                }
                val perSecondState = remembered as ReadableState
                var burstValue = composer.rememberedValue()
                if (burstValue === empty) {
                    if (rateLimit != null) {
                        val count = rateLimit.burstCount
                        if (count != null) {
                            burst = count
                        }
                    }
                    burstValue = StateUtils.createMutableState(burst.toString())
                    composer.updateRememberedValue(burstValue)
                }
                val burstState = burstValue as ReadableState
                // Parsing on every composition keeps the save button in step with the fields.
                // Invalid or out-of-range text becomes null rather than throwing.
                val perSecondParsed = (perSecondState.value as String).toLongOrNull()
                val burstParsed = (burstState.value as String).toLongOrNull()
                val saveButton = DialogActionHolder(22.toByte())
                saveButton.secondCapture = onSave
                saveButton.thirdCapture = perSecondParsed
                saveButton.firstCapture = burstParsed
                val saveContent = ComposeUtils.composableLambda(-1887651584, saveButton, composer)
                val dismissButton = DismissActionLambda(14.toByte())
                dismissButton.action = onDismiss
                val dismissContent = ComposeUtils.composableLambda(9327874, dismissButton, composer)
                val title = SharedLambdas.rateLimitTitle
                val form = FormContentLambda(2.toByte())
                form.first = rateLimit
                form.third = onReset
                form.second = perSecondState
                form.fourth = burstState
                DialogComponents.alertDialog(
                    onDismiss, saveContent, null, dismissContent, null, title,
                    ComposeUtils.composableLambda(-1440170235, form, composer), false, false, composer, 1772598, 404,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = FormContentLambda(12.toByte())
                restart.first = rateLimit
                restart.third = onDismiss
                restart.second = onReset
                restart.fourth = onSave
                scope.block = restart
            }
        }

        /**
         * Dialog with an options state seeded from CommonViews.initialOptions and a boolean flag
         * that starts true, both remembered once. The confirm button receives onConfirm with both
         * states. The form content receives userId, the options state, the context and the flag.
         */
        @JvmStatic
        public fun optionDialog(
            userId: String,
            onDismiss: () -> Any?,
            onConfirm: (Any?, Any?) -> Any?,
            composer: ComposerHandle,
            changed: Int,
        ) {
            composer.startRestartGroup(-1376027604)
            val dirty = changed or (if (composer.changed(userId)) 4 else 2) or
                (if (composer.changedInstance(onConfirm)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                var remembered = composer.rememberedValue()
                val empty = EmptyMarkers.empty
                if (remembered === empty) {
                    remembered = StateUtils.createMutableState(CommonViews.initialOptions())
                    composer.updateRememberedValue(remembered)
                }
                val optionsState = remembered as MutableStateHolder
                var flagValue = composer.rememberedValue()
                if (flagValue === empty) {
                    flagValue = StateUtils.createMutableState(true)
                    composer.updateRememberedValue(flagValue)
                }
                val flagState = flagValue as MutableStateHolder
                SizeUtils.initialEffect(0, composer)
                val confirmButton = DialogActionHolder(20.toByte())
                confirmButton.secondCapture = onConfirm
                confirmButton.thirdCapture = optionsState
                confirmButton.firstCapture = flagState
                val confirmContent = ComposeUtils.composableLambda(-305865543, confirmButton, composer)
                val dismissButton = DismissActionLambda(12.toByte())
                dismissButton.action = onDismiss
                val dismissContent = ComposeUtils.composableLambda(112023159, dismissButton, composer)
                val title = SharedLambdas.optionDialogTitle
                val form = FormContentLambda(1.toByte())
                form.first = userId
                form.second = optionsState
                form.third = context
                form.fourth = flagState
                DialogComponents.alertDialog(
                    onDismiss, confirmContent, null, dismissContent, null, title,
                    ComposeUtils.composableLambda(-1408627436, form, composer), true, false, composer, 14355510, 276,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = DialogActionHolder(21.toByte())
                restart.thirdCapture = userId
                restart.secondCapture = onDismiss
                restart.firstCapture = onConfirm
                scope.block = restart
            }
        }
    }

    /**
     * All element helpers follow one order: encodeElement announces the element first, then the
     * value goes through the matching encode method and so, unless overridden, into encodeValue.
     */
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    /**
     * Returns the encoder for the element's inline descriptor, looked up by index; the caller
     * writes the inline value through it.
     */
    public fun encodeInlineElement(descriptor: GeneratedDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Unlike its sibling helpers, this takes index, value and descriptor in that order.
     */
    public fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    /**
     * A serializer whose descriptor is nullable handles null itself. Otherwise a null value is
     * written with encodeNull, and any other value goes through the serializer.
     */
    public open fun encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<Any?>,
        value: Any?,
    ) {
        encodeElement(descriptor, index)
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }
        if (value == null) {
            encodeNull()
            return
        }
        encodeSerializableValue(serializer, value)
    }

    public fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<Any?>,
        value: Any?,
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * Default sink for every primitive write. It throws SerializationFailure naming the value's
     * class and this encoder's class, so an encoder supports only the kinds its subclass accepts
     * by overriding this method.
     */
    public open fun encodeValue(value: Any) {
        throw SerializationFailure("Non-serializable " + value::class + " is not supported by " + this::class + " encoder")
    }

    /**
     * Nothing to close, because beginStructure returns this same encoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Nested structures reuse this encoder instance, so any state about nesting depth must be
     * tracked by the subclass.
     */
    override fun beginStructure(descriptor: SerialDescriptor): EncoderBase {
        return this
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    /**
     * An enum is written as its index, boxed as an Int; the enum descriptor is not used.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    /**
     * Always true, so elements equal to their default values are still written.
     */
    public open fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean {
        return true
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    /**
     * Called before each element's value with its descriptor and index.
     */
    public abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)

    abstract override fun encodeInline(descriptor: SerialDescriptor): Encoder
}
