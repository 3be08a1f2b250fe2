/*
 * The flows the application container is wired with: FlowSource is any Flow the Java code holds,
 * BackStackFlows a read-only StateFlow view (stateFlow; entries is the navigator state's mutable
 * flow behind it), MappedFlow one map or combine step whose kind picks its role, and CombineBlock
 * the combine step of the session source.
 */
package unnamed

import com.raldevex.synapsectrl.data.server.Server
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

interface FlowSource<T> : Flow<T>

/** A plain Flow under the FlowSource name. */
class FlowOf<T>(private val flow: Flow<T>) : FlowSource<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class BackStackFlows<T>(@JvmField val stateFlow: StateFlow<T>) : StateFlow<T> by stateFlow, FlowSource<T> {
    @JvmField val flow: StateFlow<T> = stateFlow

    /** The mutable flow behind the view, where a navigator state (BackStackManager) publishes through it. */
    @JvmField var entries: MutableStateFlow? = null
}

/** The combined server list, active id and credentials generation of the session source. */
class CombineBlock(arity: Int, completion: kotlin.coroutines.Continuation<*>?) {
    operator fun invoke(servers: List<Server>, activeId: String?, credentials: Int) =
        Triple(servers.firstOrNull { it.id == activeId }, activeId, credentials)
}

/**
 * One mapping step: kind 11 maps stored preferences to the settings state through the settings
 * owner, 8 to the notification config through the mirror, 6 combines its three upstreams with
 * the CombineBlock, 10 turns the combined value into the active ServerSession.
 */
class MappedFlow(private val kind: Byte) : FlowSource<Any?> {
    @JvmField var upstream: Any? = null
    @JvmField var downstream: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val mapped: Flow<Any?> = when (kind.toInt()) {
            11 -> (upstream as Flow<Any?>).map { (downstream as Owner).map(it) }
            8 -> (upstream as Flow<Any?>).map { (downstream as NotificationMirror).map(it) }
            6 -> {
                val sources = upstream as Array<Flow<Any?>>
                val block = downstream as CombineBlock
                combine(sources[0], sources[1], sources[2]) { servers, activeId, credentials ->
                    block(servers as List<Server>, activeId as String?, credentials as Int)
                }
            }
            else -> (upstream as Flow<Any?>).map { value ->
                val (server, _, credentials) = value as Triple<Server?, String?, Int>
                server?.let { (downstream as ServerSessionManager).sessionFor(it, credentials) }
            }
        }
        mapped.collect(collector)
    }
}
