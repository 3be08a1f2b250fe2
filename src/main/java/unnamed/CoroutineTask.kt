/*
 * Runs many different suspending jobs from one continuation class. Each instance stores up to four
 * untyped slots plus a kind code. create builds a fresh copy for one invocation, f builds that copy and
 * starts it, and invokeSuspend is the body that casts the slots to the types its kind expects. Most bodies run
 * in two phases: the first call to invokeSuspend does setup and starts a suspending call, and a later call
 * with that call's result finishes the work. Because local variables do not survive a suspension,
 * some kinds park values in owner and receiver before suspending and read them back when resumed.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.widget.Toast
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntRect
import androidx.navigation.NavHostController
import androidx.work.impl.WorkDatabase_Impl
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.admin.DeviceList
import com.raldevex.synapsectrl.data.api.SynapseApi as ApiClient
import com.raldevex.synapsectrl.data.server.Server
import com.raldevex.synapsectrl.data.settings.BackupManager
import com.raldevex.synapsectrl.data.settings.SettingsBackup
import com.raldevex.synapsectrl.ui.nav.InvitesRoute
import java.io.IOException
import java.io.Serializable
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.serialization.json.Json

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 * [resumed] marks that the body already suspended once and is now being resumed.
 */
@Suppress("UNCHECKED_CAST")
open class CoroutineTask : SuspendLambdaBase, BinaryLambda {
    /**
     * Selects the body that invokeSuspend runs. create turns any value outside 0..15 into 16, which invokeSuspend handles in
     * its else branch.
     */
    val kind: Byte
    /**
     * Never reassigned after construction, and its type depends on kind: for example a Uri for
     * kind 4, a Server for kind 13 and an AdminUser for kind 15.
     */
    val argument: Any?
    val callback: Any?
    var owner: Any? = null
    /**
     * Mutable because some kinds store here what they need after resuming, such as the url in kind
     * 5 and the event holder in kind 8.
     */
    var receiver: Any? = null
    /**
     * False after every constructor except the kind 2 one, which copies it from the caller. For
     * kind 2, a true value skips navigation completely.
     */
    var resumed: Boolean = false

    /**
     * The only constructor for kind 2. Its typed parameters let create rebuild the copy with the same
     * resumed flag and the same casts.
     */
    constructor(
        resumed: Boolean,
        owner: AppContainer,
        receiver: NavHostController,
        argument: ObservableState,
        callback: ObservableState,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.kind = 2
        this.resumed = resumed
        this.owner = owner
        this.receiver = receiver
        this.argument = argument
        this.callback = callback
    }

    /**
     * Leaves owner unset. create fills owner afterwards from the invocation value for the kinds that
     * use this constructor.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        callback: Any?,
        completion: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.callback = callback
    }

    /**
     * Copies all four slots unchanged. create uses it for kinds 1 and 6 and for the fallback kind 16.
     */
    constructor(
        owner: Any?,
        receiver: Any?,
        argument: Any?,
        callback: Any?,
        completion: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.receiver = receiver
        this.argument = argument
        this.callback = callback
    }

    /**
     * Leaves owner and receiver null. Kinds 5 and 8 get owner from the invocation value and set
     * receiver themselves before suspending.
     */
    constructor(
        argument: Serializable?,
        callback: Any?,
        completion: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.callback = callback
    }

    /**
     * Creates a per-call copy through create and runs its body once, passing Unit. For kind 2 it
     * returns Unit whatever the body returned. Other kinds return what invokeSuspend returned, including
     * COROUTINE_SUSPENDED when the body suspended.
     */
    override fun f(value: Any?, completion: Any?): Any? {
        // All state for this call lives in the copy, so the slots of this instance are only read
        // here, never changed.
        val task = create(completion as Continuation<Any?>, value) as CoroutineTask
        return when (kind.toInt()) {
            0 -> {
                task.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            2 -> {
                task.invokeSuspend(Unit)
                Unit
            }
            else -> task.invokeSuspend(Unit)
        }
    }

    /**
     * Returns a new task of the same kind that will report to completion. Kinds 1, 2 and 6 keep
     * their stored owner; the other kinds take value as owner.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            1, 6 -> CoroutineTask(owner, receiver, argument, callback, completion, kind)
            2 -> CoroutineTask(
                resumed,
                owner as AppContainer,
                receiver as NavHostController,
                argument as ObservableState,
                callback as ObservableState,
                completion,
            )
            // Here value becomes owner: for kind 5 it is the producer that receives the thumbnail,
            // and for kind 8 it is the listener that gets each delta.
            5, 8 -> CoroutineTask(argument as Serializable?, callback, completion, kind).also { it.owner = value }
            in 0..15 -> CoroutineTask(receiver, argument, callback, completion, kind).also { it.owner = value }
            else -> CoroutineTask(owner, receiver, argument, callback, completion, 16)
        }
    }

    /**
     * result is Unit on the first call, or the value of the suspended call when resumed. Returning
     * COROUTINE_SUSPENDED hands control back to the caller; any other value ends this task.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                } else {
                    TaskResults.throwOnFailure(result)
                    val block = ScopeBlock(owner as EndlessBlockOwner, receiver as EndlessBlockReceiver, argument as EndlessBlockArgument, callback as EndlessBlockCallback, null, 0)
                    // resumed must be set before the suspending call, so that the next call to invokeSuspend
                    // takes the finishing path instead of building the block again.
                    resumed = true
                    if (ScopeCalls.coroutineScope(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                SuspendChecks.throwNothingReturned()
                return null
            }

            // Moves state toward the value held in owner using the spec from the argument holder,
            // then notifies the optional listener.
            1 -> {
                val selected = owner
                val state = receiver as AnimatedTransitionState
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                } else {
                    TaskResults.throwOnFailure(result)
                    // No work is done when the selected value already equals the current one, and
                    // returning here also skips the listener.
                    if (selected == state.currentState.value) {
                        return Unit
                    }
                    val spec = (argument as ObservableState).value as TransitionAnimationSpec
                    resumed = true
                    if (AnimatedTransitionState.animateToDefault(state, selected, spec, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The listener is read only after AnimatedTransitionState.animateToDefault has finished. A null listener means nothing
                // is notified.
                val listener = (callback as ObservableState).value as ValueListener?
                listener?.invoke(state.currentValue())
                return Unit
            }

            2 -> {
                val navController = receiver as NavHostController
                TaskResults.throwOnFailure(result)
                // Navigation needs a non-null target, a copy that is not resumed, and a non-null
                // value in the callback holder.
                val target = (argument as ObservableState).value as ShortcutTarget?
                // Open the requested destination once, then clear the pending shortcut.
                if (target != null && !resumed && (callback as ObservableState).value != null) {
                    (owner as AppContainer).navigation.value = null
                    // Ordinal 0 opens tab 0 and then pushes the invites route. Ordinal 1 opens tab
                    // 1. Ordinal 2 opens tab 4, so the tab index does not follow the ordinal.
                    when (target.ordinal) {
                        0 -> {
                            MainTabs.navigateToTab(navController, 0)
                            navController.navigate(InvitesRoute(true), SimpleAction(19))
                        }
                        1 -> MainTabs.navigateToTab(navController, 1)
                        2 -> MainTabs.navigateToTab(navController, 4)
                        else -> {
                            // Any other ordinal ends the body with null instead of Unit.
                            SuspendChecks.throwNoWhenBranchMatched()
                            return null
                        }
                    }
                }
                return Unit
            }

            // Restores a settings backup into the settings and server stores, then shows a toast.
            // The outcome is Unit on success, or TaskResults.createFailure of the caught error on failure.
            3 -> {
                val outcome: Any? = if (resumed) {
                    try {
                        TaskResults.throwOnFailure(result)
                        Unit
                    } catch (e: Throwable) {
                        TaskResults.createFailure(e)
                    }
                } else {
                    TaskResults.throwOnFailure(result)
                    val backup = argument as SettingsBackup
                    val container = callback as AppContainer
                    try {
                        // owner can be cleared because this kind never reads it.
                        owner = null
                        resumed = true
                        if (BackupManager.INSTANCE.restore(
                                backup,
                                container.settings,
                                container,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit
                    } catch (e: Throwable) {
                        TaskResults.createFailure(e)
                    }
                }
                // A toast is shown on both paths. Only an outcome that is a ResultFailure selects the
                // failure text.
                Toast.makeText(
                    receiver as Context,
                    if (outcome !is ResultFailure) R.string.backup_restored else R.string.backup_restore_failed,
                    Toast.LENGTH_LONG,
                ).show()
                return Unit
            }

            // Reads text from a Uri and parses it as a settings backup. A valid backup goes into
            // the callback holder; any failure produces a toast instead.
            4 -> {
                val context = receiver as Context
                val outcome: Any? = run {
                    val text: Any? = if (resumed) {
                        try {
                            TaskResults.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            return@run TaskResults.createFailure(e)
                        }
                    } else {
                        TaskResults.throwOnFailure(result)
                        val uri = argument as Uri
                        try {
                            owner = null
                            resumed = true
                            // The read goes through SuspendCalls.withContext with an IoTask built from the context
                            // and the uri. When resumed, its text arrives as result.
                            val read = SuspendCalls.withContext(Dispatchers.IO, IoTask(context, uri, null, 1), this)
                            if (read === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            read
                        } catch (e: Throwable) {
                            return@run TaskResults.createFailure(e)
                        }
                    }
                    try {
                        val json = text as String
                        // Any parse exception becomes BackupFormatException(false), which is the
                        // not-valid case.
                        val backup = try {
                            Json.decode(json, SettingsBackup.serializer()) as SettingsBackup
                        } catch (e: Exception) {
                            throw BackupFormatException(false)
                        }
                        // Only backups of this app with a known format version are accepted.
                        if (backup.app == "SynapseCtrl" && backup.format >= 1) {
                            // Worked cases: version 1 with the expected app name is accepted;
                            // version 2 throws with tooNew true and shows the too-new message;
                            // version 0 or another app name throws with false and shows the
                            // not-valid message.
                            if (backup.format > 1) {
                                throw BackupFormatException(true)
                            }
                            backup
                        } else {
                            throw BackupFormatException(false)
                        }
                    } catch (e: Throwable) {
                        TaskResults.createFailure(e)
                    }
                }
                // Only a successful outcome replaces the holder's value, so a failed import leaves
                // any earlier backup in place.
                if (outcome !is ResultFailure) {
                    (callback as ObservableState).value = outcome as SettingsBackup
                }
                // A non-null result from TaskErrors.exceptionOrNull counts as an error. The exception's tooNew flag
                // picks which message to show.
                val error = TaskErrors.exceptionOrNull(outcome)
                if (error != null) {
                    Toast.makeText(
                        context,
                        if (error is BackupFormatException && error.tooNew) R.string.backup_too_new else R.string.backup_not_valid,
                        Toast.LENGTH_LONG,
                    ).show()
                }
                return Unit
            }

            5 -> {
                val producer = owner as unnamed.ObservableState
                val url: String
                val body: Any?
                if (resumed) {
                    url = receiver as String
                    body = try {
                        TaskResults.throwOnFailure(result)
                        result
                    } catch (e: IOException) {
                        // An IOException ends the body without marking the URL as failed, so it
                        // can be fetched again later. Other exceptions propagate.
                        return Unit
                    }
                } else {
                    TaskResults.throwOnFailure(result)
                    val source = argument as String? ?: return Unit
                    url = source.takeIf { it.startsWith("mxc://") } ?: return Unit
                    val cached = ThumbnailCache.loaded.get(url) as AvatarImage?
                    if (cached != null) {
                        producer.value = cached
                        return Unit
                    }
                    if (ThumbnailCache.failed.contains(url)) {
                        return Unit
                    }
                    val parts = url.removePrefix("mxc://").split('/', limit = 2)
                    if (parts.size != 2) {
                        return Unit
                    }
                    val serverName = parts[0]
                    val mediaId = parts[1]
                    if (!MxcPatterns.serverNamePattern.matches(serverName) || !MxcPatterns.mediaIdPattern.matches(mediaId)) {
                        return Unit
                    }
                    // Without an active session nothing is fetched and nothing is recorded as
                    // failed.
                    val session = (callback as AppContainer).sessionManager.sessionFlow.value as Session?
                        ?: return Unit
                    val api = session.api
                    body = try {
                        val base = ApiBase.MEDIA
                        val path = listOf("thumbnail", serverName, mediaId)
                        // Asks the server for a 96 by 96 cropped thumbnail.
                        val query = mapOf("width" to "96", "height" to "96", "method" to "crop")
                        // producer and url are parked in owner and receiver because the resume
                        // path reads them back from there.
                        owner = producer
                        receiver = url
                        resumed = true
                        val response = api.request(base, path, query, 512000L, true, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        response
                    } catch (e: IOException) {
                        return Unit
                    }
                }
                // A null body is handled like undecodable bytes, so the URL is marked as failed.
                val bytes = body as ByteArray?
                var thumbnail: AvatarImage? = null
                if (bytes != null) {
                    thumbnail = runCatching {
                        // decodeByteArray returns null for bytes it cannot decode, and runCatching
                        // turns any thrown error into a null thumbnail as well.
                        val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        if (bitmap != null) AvatarImage(bitmap) else null
                    }.getOrNull()
                }
                // Remember failures too, so a broken thumbnail is not fetched again.
                if (thumbnail != null) {
                    ThumbnailCache.loaded.put(url, thumbnail)
                    producer.value = thumbnail
                } else {
                    ThumbnailCache.failed.add(url)
                }
                return Unit
            }

            // Converts the requested Rect into an IntRect, lets captureCallback.onScrollCaptureImageRequest compute an area for
            // the scroll capture session, and passes that area, after RectConversions.toAndroidRect, to the Consumer.
            6 -> {
                val area: Any?
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                    area = result
                } else {
                    TaskResults.throwOnFailure(result)
                    val captureCallback = owner as ComposeScrollCaptureCallback
                    val session = receiver as ScrollCaptureSession
                    val rect = argument as Rect
                    val bounds = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                    resumed = true
                    area = captureCallback.onScrollCaptureImageRequest(session, bounds, this)
                    if (area === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (callback as Consumer<Rect>).accept(RectConversions.toAndroidRect(area as IntRect))
                return Unit
            }

            7 -> {
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                } else {
                    TaskResults.throwOnFailure(result)
                    // Builds ScopeBlock variant 3 from the database, scope, string array and callback,
                    // then runs it through ScopeCalls.coroutineScope. A resumed call only finishes.
                    val scope = owner as DatabaseBlockScope
                    val block = ScopeBlock(
                        receiver as WorkDatabase_Impl,
                        scope,
                        argument as Array<String>,
                        callback as DatabaseBlockCallback,
                        null,
                        3,
                    )
                    resumed = true
                    if (ScopeCalls.coroutineScope(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Walks events through the holder latest. Each DragDelta event goes to onDelta, and the next
            // event comes from the callback's channel.
            8 -> {
                val latest = argument as ElementRef
                val onDelta: ValueListener
                if (resumed) {
                    // On resume, the received event is written into the holder kept in receiver
                    // before the loop checks it.
                    val target = receiver as ElementRef
                    onDelta = owner as ValueListener
                    TaskResults.throwOnFailure(result)
                    target.element = result as DragEvent?
                } else {
                    TaskResults.throwOnFailure(result)
                    onDelta = owner as ValueListener
                }
                // Forward events until a stop or cancel event arrives.
                while (true) {
                    val event = latest.element
                    if (event is DragStopped || event is DragCancelled) {
                        break
                    }
                    (event as? DragDelta)?.let { onDelta.invoke(it) }
                    val channel = (callback as DragGestureNode).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // onDelta and latest are saved so that the resume path can restore them
                        // from owner and receiver.
                        owner = onDelta
                        receiver = latest
                        resumed = true
                        val received = channel.receive(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        next = received as DragEvent
                    } else {
                        next = null
                    }
                    latest.element = next
                }
                return Unit
            }

            9 -> {
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                } else {
                    TaskResults.throwOnFailure(result)
                    val scope = owner as DragRequestScope
                    val handler = receiver as CoroutineTask
                    // A request from unnamed.DragRequest(13) carries the scope and the Orientation value. Through
                    // the nested task's f, it becomes the owner of that task's fresh copy, which
                    // runs in place of this one.
                    val request = unnamed.DragRequest(13)
                    request.scope = scope
                    request.orientation = callback as Orientation
                    resumed = true
                    if (handler.f(request, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            10 -> {
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                } else {
                    TaskResults.throwOnFailure(result)
                    val scope = owner as CoroutineScope
                    val onStopped = (receiver as DraggableNode).onDragStopped
                    // The value from PackedVelocity.times is reduced to its PackedVelocity.y part for Orientation.Vertical, or its
                    // PackedVelocity.x part otherwise, before being passed to onStopped.call.
                    val velocity = PackedVelocity.times(1.0f, (argument as DragStopped).velocity)
                    val orientation = callback as Orientation
                    val speed = if (orientation == Orientation.Vertical) PackedVelocity.y(velocity) else PackedVelocity.x(velocity)
                    resumed = true
                    if (onStopped.call(scope, speed, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Acts on the command's ordinal. Ordinal 0 hands state to upstream and may suspend.
            // Ordinal 1 does nothing. Ordinal 2 stores callback into state, unless callback is
            // FlowSymbols.NO_VALUE, which throws.
            11 -> {
                val state = argument as MutableStateFlow<Any?>
                val command = owner as SharingCommand
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                    return Unit
                }
                TaskResults.throwOnFailure(result)
                when (command.ordinal) {
                    0 -> {
                        val upstream = receiver as Flow<Any?>
                        owner = null
                        resumed = true
                        if (upstream.collect(state, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> return Unit
                    2 -> {
                        if (callback === FlowSymbols.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        state.store(callback)
                        return Unit
                    }
                }
                // Any other ordinal ends the body with null.
                SuspendChecks.throwNoWhenBranchMatched()
                return null
            }

            12 -> {
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                } else {
                    TaskResults.throwOnFailure(result)
                    val scope = owner as CoroutineScope
                    // The block from ContextBlock variant 1 runs through SuspendCalls.withContext with BlockContext.instance.context as its first
                    // argument.
                    val block = ContextBlock(receiver as ContextBlockReceiver, argument as ContextBlockArgument, scope, callback as BinaryLambda, null, 1)
                    resumed = true
                    if (SuspendCalls.withContext(BlockContext.instance.context, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            13 -> {
                if (resumed) {
                    // An error on resume is passed to TaskResults.createFailure and then dropped, the same way as
                    // during setup.
                    try {
                        TaskResults.throwOnFailure(result)
                        return Unit
                    } catch (e: Throwable) {
                        TaskResults.createFailure(e)
                        return Unit
                    }
                }
                // Pings the given server with the given access token over the sessions' HTTP
                // client. The ping's result is discarded.
                TaskResults.throwOnFailure(result)
                val container = receiver as AppContainer
                val server = argument as Server
                val token = callback as String
                // Failures are ignored on purpose.
                try {
                    val sessions = container.sessionManager
                    val auth = AuthConfig(0)
                    auth.accessToken = token
                    owner = null
                    resumed = true
                    val outcome = ApiClient(server, sessions.httpClient, auth).ping(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: Throwable) {
                    TaskResults.createFailure(e)
                    return Unit
                }
            }

            14 -> {
                val node = receiver as TaskNode
                if (resumed) {
                    TaskResults.throwOnFailure(result)
                } else {
                    TaskResults.throwOnFailure(result)
                    val scope = owner as CoroutineScope
                    // The node is used twice: inside the TaskNodeRef wrapper that the NodeBlock block receives,
                    // and as the first argument to NodeCalls.runBlock, which runs that block.
                    val wrapper = TaskNodeRef(node)
                    val block = NodeBlock(scope, wrapper, argument as NodeEventSource, callback as ValueListener, null)
                    resumed = true
                    if (NodeCalls.runBlock(node, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Asks the admin API for one user's device list and stores its total in the callback
            // map under the user's name.
            15 -> {
                val user = argument as AdminUser
                val outcome: Any? = run {
                    val devices: Any? = if (resumed) {
                        try {
                            TaskResults.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            return@run TaskResults.createFailure(e)
                        }
                    } else {
                        TaskResults.throwOnFailure(result)
                        val api = receiver as ApiClient
                        try {
                            val userName = user.name
                            owner = null
                            resumed = true
                            val response = AdminApi.listDevices(api, userName, this)
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            response
                        } catch (e: Throwable) {
                            return@run TaskResults.createFailure(e)
                        }
                    }
                    try {
                        (devices as DeviceList).total
                    } catch (e: Throwable) {
                        TaskResults.createFailure(e)
                    }
                }
                // A ResultFailure outcome becomes null, so a failed lookup writes no entry and leaves any
                // earlier count.
                val count = (if (outcome !is ResultFailure) outcome else null) as Long?
                if (count != null) {
                    (callback as MutableMap<String, Long>).put(user.name, count)
                }
                return Unit
            }

            else -> {
                // Handles kind 16. When the holder in owner contains a pending value, its f is set
                // from scheduler.job. An ScopeBlock block then runs on scheduler.context, and holder.handleSink().handBack(handle)
                // is called whether the body finishes or throws.
                val handle = callback as ScheduledHandle
                val holder = argument as LifecycleJobs
                val scheduler = receiver as TaskScheduler
                if (resumed) {
                    try {
                        TaskResults.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // The handle is passed to holder.handleSink().handBack before the error is rethrown, so a
                        // failure still reaches the caller.
                        holder.handleSink().handBack(handle)
                        throw e
                    }
                } else {
                    TaskResults.throwOnFailure(result)
                    val pending = (owner as ElementRef).element as PendingJobHolder?
                    if (pending != null) {
                        pending.job = ScopeCalls.job(scheduler.job)
                    }
                    try {
                        resumed = true
                        val body = ScheduledTaskBody(scheduler, null)
                        val job = ContextJobs.job(context)
                        if (SuspendCalls.withContext(scheduler.context, ScopeBlock(scheduler, body, job, null, 5), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        holder.handleSink().handBack(handle)
                        throw e
                    }
                }
                holder.handleSink().handBack(handle)
                return Unit
            }
        }
    }
}
