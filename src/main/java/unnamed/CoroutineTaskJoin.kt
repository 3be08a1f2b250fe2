/*
 * What CoroutineTask's kinds name. op2 is the suspend-lambda base its copies run on: a
 * continuation that runs s again with each result and hands the end to the caller's continuation;
 * xj0, t62 and u62 are the result checks of its bodies. The app's kinds (2 the launcher shortcut,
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
import androidx.navigation.NavHostController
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
import kotlinx.coroutines.Dispatchers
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

/** A suspend lambda's copy: s runs with Unit first, then with each awaited result, until it ends. */
abstract class op2(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?>, TwoArgFunction {
    override val context: CoroutineContext get() = completion!!.context

    /** The context, as kind 16 reads it. */
    val f: CoroutineContext get() = context

    abstract fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun s(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            s(result.getOrElse { t62(it) }).also { if (it === COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        completion!!.resumeWith(Result.success(outcome))
    }
}

/** A failed outcome. */
class t62(@JvmField val exception: Throwable)

object xj0 {
    /** Throws the failure that a resumed call brought. */
    @JvmStatic fun W(result: Any?) {
        if (result is t62) throw result.exception
    }

    @JvmStatic fun o(exception: Throwable): Any = t62(exception)
}

object u62 {
    @JvmStatic fun b(outcome: Any?): Throwable? = (outcome as? t62)?.exception
}

/** The throws the compiler puts after a call that never returns (KotlinNothingValueException) and after a when with no branch. */
object SuspendChecks {
    @JvmStatic fun p(): Nothing = throw IllegalStateException("A call that never returns returned")

    @JvmStatic fun u(): Nothing = throw NoWhenBranchMatchedException()
}

/** withContext for a continuation (A). */
object SuspendCalls {
    @JvmStatic fun A(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?, cont: Continuation<Any?>): Any? =
        callSuspend(cont) { withContext(context) { block(this) } }
}

object o7 {
    /** coroutineScope for a continuation. */
    @JvmStatic fun q(block: suspend (CoroutineScope) -> Any?, cont: Continuation<Any?>): Any? =
        callSuspend(cont) { coroutineScope { block(this) } }

    @JvmStatic fun g(parent: Job?): Job = Job(parent)
}

object g70 {
    @JvmField val g = Dispatchers.IO
}

object hq2 {
    @JvmField val a: Json = Json
}

fun <T> Json.b(text: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, text)

/** Kind 4's read: the text of the document at [uri]. */
class IoTask(private val context: Context, private val uri: Uri, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
}

/** A backup that is not this app's, or is newer than this version reads. */
class BackupFormatException(@JvmField val tooNew: Boolean) : Exception()

/** The launcher shortcut's destination (kind 2). */
typealias ShortcutTarget = Destination

typealias qi1 = NavHostController

fun NavHostController.b(route: Any, options: SimpleAction) = navigate(route, options)

/** Navigation options; 19 opens the route once on top of the back stack. */
class SimpleAction(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}

/** The state an avatar's thumbnail goes into (kind 5), its image, and the cache of both outcomes. */
typealias e02 = ObservableState
typealias z8 = AvatarImage

object ThumbnailCache {
    val loaded get() = AvatarCache.entries
    @JvmField val failed: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

object MxcPatterns {
    @JvmField val serverNamePattern = Regex("[A-Za-z0-9.:\\[\\]-]+")
    @JvmField val mediaIdPattern = Regex("[A-Za-z0-9_-]+")
}

fun Regex.b(input: CharSequence) = matches(input)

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

/** Device counts by user (kind 15). */
typealias jl2 = MutableMap<String, Long>

// Kind 0: a block run in its own scope that never returns.
interface y9
interface e2
interface g9
interface u61

/** The block that kinds 0, 7 and 16 run; the library parts behind it are not part of the app. */
class e9(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) : this(first, second, third, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("e9 kind $kind")
}

/** Kind 1: a transition state moved to a target with an animation spec, then read. */
abstract class bc(@JvmField val e: ObservableState) {
    abstract fun d(): Any?

    abstract fun animateTo(target: Any?, spec: hd, cont: Continuation<Any?>): Any?

    companion object {
        @JvmStatic fun a(state: bc, target: Any?, spec: hd, cont: Continuation<Any?>, defaults: Int) = state.animateTo(target, spec, cont)
    }
}

interface hd

/** A listener of one value. */
interface ValueListener : Function1<Any?, Any?> {
    fun h(value: Any?) = invoke(value)
}

// Kind 6: a scroll capture's area, in Compose's IntRect.
interface yx {
    fun a(session: ScrollCaptureSession, bounds: lx0, cont: Continuation<Any?>): Any?
}

typealias lx0 = IntRect

object wk0 {
    @JvmStatic fun E(rect: IntRect): Rect = rect.toAndroidRect()
}

// Kind 7: a WorkManager database block.
interface aj0
interface v73

// Kind 8: drag events from a channel, the latest kept in a holder.
class e42 {
    @JvmField var e: Any? = null
}

interface vb0
class ub0(@JvmField val a: Long) : vb0
interface rb0 : vb0
interface sb0 : vb0

class jc0 {
    @JvmField var y: ReceiveChannel<vb0>? = null
}

fun <E> ReceiveChannel<E>.u(cont: Continuation<Any?>) = callSuspend(cont) { receive() }

// Kind 9: a request handed to a nested task.
interface y5

class f(private val kind: Int) {
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}

typealias qq1 = androidx.compose.foundation.gestures.Orientation

// Kind 10: the drag's end with its velocity (x in the high 32 bits, y in the low).
class uc0(@JvmField val Q: suspend CoroutineScope.(Float) -> Unit)

fun (suspend CoroutineScope.(Float) -> Unit).c(scope: CoroutineScope, velocity: Float, cont: Continuation<Any?>) =
    callSuspend(cont) { this@c(scope, velocity) }

object t33 {
    @JvmStatic fun g(factor: Float, velocity: Long): Long =
        (java.lang.Float.floatToRawIntBits(c(velocity) * factor).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(d(velocity) * factor).toLong() and 0xffffffffL)

    @JvmStatic fun c(velocity: Long) = java.lang.Float.intBitsToFloat((velocity shr 32).toInt())

    @JvmStatic fun d(velocity: Long) = java.lang.Float.intBitsToFloat(velocity.toInt())
}

// Kind 11: a shared flow's start and stop commands.
typealias um2 = MutableStateFlow<Any?>
typealias ii2 = kotlinx.coroutines.flow.SharingCommand
typealias zi0 = Flow<Any?>

fun MutableStateFlow<Any?>.h(value: Any?) {
    this.value = value
}

fun Flow<Any?>.a(collector: FlowCollector<Any?>, cont: Continuation<Any?>) = callSuspend(cont) { collect(collector) }

object di2 {
    @JvmField val a = Any()
}

// Kind 12: a block run on a context the holder gives.
interface q71
interface h71

class cc(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val block: BinaryLambda,
    completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("cc kind $kind")
}

object bb1 {
    val a get() = this
    val j: CoroutineContext = EmptyCoroutineContext
}

// Kind 14: a block run on a node.
interface ux1
interface rc0

class iz1(@JvmField val node: ux1)

class nr2(
    @JvmField val scope: CoroutineScope,
    @JvmField val wrapper: iz1,
    @JvmField val events: rc0,
    @JvmField val listener: ValueListener,
    completion: Any?,
)

abstract class NodeCalls {
    companion object {
        @JvmStatic fun o(node: ux1, block: nr2, cont: Continuation<Any?>): Any? = throw UnsupportedOperationException("NodeCalls.o")
    }
}

// Kind 16: a job scheduled on a holder's dispatcher, its handle handed back at the end.
interface s63

abstract class LifecycleJobs {
    abstract fun g(): HandleSink

    interface HandleSink {
        fun f(handle: s63)
    }
}

class s32(@JvmField val a: CoroutineContext, @JvmField val x: Job?)

class re1 {
    @JvmField var f: Any? = null
}

class r32(@JvmField val scheduler: s32, completion: Any?)

object hk0 {
    @JvmStatic fun w(context: CoroutineContext): Job? = context[Job]
}
