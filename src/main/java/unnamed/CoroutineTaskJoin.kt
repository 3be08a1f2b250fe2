/*
 * What CoroutineTask's kinds name. SuspendLambdaBase is the suspend-lambda base its copies run on: a
 * continuation that runs invokeSuspend again with each result and hands the end to the caller's continuation;
 * TaskResults, ResultFailure and TaskErrors are the result checks of its bodies. The app's kinds (2 the launcher shortcut,
 * 3 and 4 the backup restore and read, 5 the avatar thumbnail, 13 the ping, 15 the device count)
 * get their calls over the real SynapseApi, AdminApi, navigation, Json and dispatchers. The other
 * kinds are Compose, WorkManager and coroutines internals that the app never starts; their types
 * stand here with the members the bodies use, the real library's where it has them.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import androidx.navigation.NavOptionsBuilder
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.api.SynapseApi
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Runs a suspend block for [cont]: its value, or COROUTINE_SUSPENDED while it runs. */
fun callSuspend(cont: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(cont)

/** A suspend block run as f(value, continuation) (BinaryLambda); call runs it from a coroutine. */
interface TwoArgFunction : BinaryLambda {
    suspend fun call(scope: Any?): Any? = suspendCoroutineUninterceptedOrReturn { f(scope, it) }
}

/** A suspend lambda's copy: invokeSuspend runs with Unit first, then with each awaited result, until it ends. */
abstract class SuspendLambdaBase(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?>, TwoArgFunction {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrElse { ResultFailure(it) }).also { if (it === COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        completion!!.resumeWith(Result.success(outcome))
    }
}

/** A failed outcome. */
class ResultFailure(@JvmField val exception: Throwable)

object TaskResults {
    /** Throws the failure that a resumed call brought. */
    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }

    @JvmStatic fun createFailure(exception: Throwable): Any = ResultFailure(exception)
}

object TaskErrors {
    @JvmStatic fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? ResultFailure)?.exception
}

/** The throws the compiler puts after a call that never returns (KotlinNothingValueException) and after a when with no branch. */
object SuspendChecks {
    @JvmStatic fun throwNothingReturned(): Nothing = throw IllegalStateException("A call that never returns returned")

    @JvmStatic fun throwNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/** withContext for a continuation. */
object SuspendCalls {
    @JvmStatic fun withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?, cont: Continuation<Any?>): Any? =
        callSuspend(cont) { withContext(context) { block(this) } }
}

object ScopeCalls {
    /** coroutineScope for a continuation. */
    @JvmStatic fun coroutineScope(block: suspend (CoroutineScope) -> Any?, cont: Continuation<Any?>): Any? =
        callSuspend(cont) { coroutineScope { block(this) } }

    @JvmStatic fun job(parent: Job?): Job = Job(parent)
}

fun <T> Json.decode(text: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, text)

/** Kind 4's read: the text of the document at [uri]. */
class IoTask(private val context: Context, private val uri: Uri, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
}

/** A backup that is not this app's, or is newer than this version reads. */
class BackupFormatException(@JvmField val tooNew: Boolean) : Exception()

/** The launcher shortcut's destination (kind 2). */
typealias ShortcutTarget = Destination


/** Navigation options; 19 opens the route once on top of the back stack. */
class SimpleAction(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}

/** The cache of an avatar thumbnail's outcomes (kind 5): the images loaded and the urls that failed. */
object ThumbnailCache {
    val loaded get() = AvatarCache.entries
    @JvmField val failed: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

object MxcPatterns {
    @JvmField val serverNamePattern = Regex("[A-Za-z0-9.:\\[\\]-]+")
    @JvmField val mediaIdPattern = Regex("[A-Za-z0-9_-]+")
}


object ApiBase {
    @JvmField val MEDIA: SynapseApiPath = SynapseApiPath.MediaApi
}

/** Kind 5's thumbnail download, for a continuation. */
fun SynapseApi.request(path: SynapseApiPath, segments: List<String>, query: Map<String, String?>, maxBytes: Long, followRedirects: Boolean, cont: Continuation<Any?>) =
    callSuspend(cont) { download(path, segments, query, maxBytes, followRedirects) }

typealias Session = ServerSession

/** A pasted access token (kind 13). */
class AuthConfig(private val kind: Int) : AuthSession {
    override var accessToken: String = ""
}

/** Asks the server who the token belongs to, for a continuation (kind 13). */
fun SynapseApi.ping(cont: Continuation<Any?>) = callSuspend(cont) { whoami() }

/** A user's devices, for a continuation (kind 15). */
fun AdminApi.listDevices(api: SynapseApi, userId: String, cont: Continuation<Any?>) = callSuspend(cont) { getUserDevices(api, userId) }

// Kind 0: a block run in its own scope that never returns.
interface EndlessBlockOwner
interface EndlessBlockReceiver
interface EndlessBlockArgument
interface EndlessBlockCallback

/** The block that kinds 0, 7 and 16 run; the library parts behind it are not part of the app. */
class ScopeBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) : this(first, second, third, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("ScopeBlock kind $kind")
}

/** Kind 1: a transition state moved to a target with an animation spec, then read. */
abstract class AnimatedTransitionState(@JvmField val currentState: ObservableState) {
    abstract fun currentValue(): Any?

    abstract fun animateTo(target: Any?, spec: TransitionAnimationSpec, cont: Continuation<Any?>): Any?

    companion object {
        @JvmStatic fun animateToDefault(state: AnimatedTransitionState, target: Any?, spec: TransitionAnimationSpec, cont: Continuation<Any?>, defaults: Int) = state.animateTo(target, spec, cont)
    }
}

interface TransitionAnimationSpec

/** A listener of one value. */
interface ValueListener : Function1<Any?, Any?>

// Kind 6: a scroll capture's area, in Compose's IntRect.
interface ComposeScrollCaptureCallback {
    fun onScrollCaptureImageRequest(session: ScrollCaptureSession, bounds: IntRect, cont: Continuation<Any?>): Any?
}

object RectConversions {
    @JvmStatic fun toAndroidRect(rect: IntRect): Rect = rect.toAndroidRect()
}

// Kind 7: a WorkManager database block.
interface DatabaseBlockScope
interface DatabaseBlockCallback

// Kind 8: drag events from a channel, the latest kept in a holder.
class ElementRef {
    @JvmField var element: Any? = null
}

interface DragEvent
class DragStopped(@JvmField val velocity: Long) : DragEvent
interface DragCancelled : DragEvent
interface DragDelta : DragEvent

class DragGestureNode {
    @JvmField var channel: ReceiveChannel<DragEvent>? = null
}

fun <E> ReceiveChannel<E>.receive(cont: Continuation<Any?>) = callSuspend(cont) { receive() }

// Kind 9: a request handed to a nested task.
interface DragRequestScope

class DragRequest(private val kind: Int) {
    @JvmField var scope: Any? = null
    @JvmField var orientation: Any? = null
}

// Kind 10: the drag's end with its velocity (x in the high 32 bits, y in the low).
class DraggableNode(@JvmField val onDragStopped: suspend CoroutineScope.(Float) -> Unit)

fun (suspend CoroutineScope.(Float) -> Unit).call(scope: CoroutineScope, velocity: Float, cont: Continuation<Any?>) =
    callSuspend(cont) { this@call(scope, velocity) }

object PackedVelocity {
    @JvmStatic fun times(factor: Float, velocity: Long): Long =
        (java.lang.Float.floatToRawIntBits(x(velocity) * factor).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y(velocity) * factor).toLong() and 0xffffffffL)

    @JvmStatic fun x(velocity: Long) = java.lang.Float.intBitsToFloat((velocity shr 32).toInt())

    @JvmStatic fun y(velocity: Long) = java.lang.Float.intBitsToFloat(velocity.toInt())
}

// Kind 11: a shared flow's start and stop commands.
fun MutableStateFlow<Any?>.store(value: Any?) {
    this.value = value
}

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, cont: Continuation<Any?>) = callSuspend(cont) { collect(collector) }

object FlowSymbols {
    @JvmField val NO_VALUE = Any()
}

// Kind 12: a block run on a context the holder gives.
interface ContextBlockReceiver
interface ContextBlockArgument

class ContextBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val block: BinaryLambda,
    completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("ContextBlock kind $kind")
}

object BlockContext {
    val instance get() = this
    val context: CoroutineContext = EmptyCoroutineContext
}

// Kind 14: a block run on a node.
interface TaskNode
interface NodeEventSource

class TaskNodeRef(@JvmField val node: TaskNode)

class NodeBlock(
    @JvmField val scope: CoroutineScope,
    @JvmField val wrapper: TaskNodeRef,
    @JvmField val events: NodeEventSource,
    @JvmField val listener: ValueListener,
    completion: Any?,
)

abstract class NodeCalls {
    companion object {
        @JvmStatic fun runBlock(node: TaskNode, block: NodeBlock, cont: Continuation<Any?>): Any? = throw UnsupportedOperationException("NodeCalls.runBlock")
    }
}

// Kind 16: a job scheduled on a holder's dispatcher, its handle handed back at the end.
interface ScheduledHandle

abstract class LifecycleJobs {
    abstract fun handleSink(): HandleSink

    interface HandleSink {
        fun handBack(handle: ScheduledHandle)
    }
}

class TaskScheduler(@JvmField val context: CoroutineContext, @JvmField val job: Job?)

class PendingJobHolder {
    @JvmField var job: Any? = null
}

class ScheduledTaskBody(@JvmField val scheduler: TaskScheduler, completion: Any?)

object ContextJobs {
    @JvmStatic fun job(context: CoroutineContext): Job? = context[Job]
}
