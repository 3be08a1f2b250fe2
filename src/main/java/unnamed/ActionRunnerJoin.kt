/*
 * What ActionRunner's cases name besides the app's own types: the paired content-capture session
 * (case 0), a pending value (case 5), and for case 6, Compose's walk that hands focus kinds to
 * the focus targets up a layout tree, the nodes, chains and state it reads. Compose keeps those
 * nodes internal, so they stand here with the members the walk uses.
 */
package unnamed

import androidx.collection.MutableScatterSet

/** Two values kept together; kind 3 pairs a content capture session with its view. */
class PairedCallback(@JvmField val kind: Byte) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
}

/** A value worked out when it is asked for. */
fun interface PendingValue {
    fun resolve(): Any?
}

/** Something that can be taken off what it is attached to. */
fun interface Detachable {
    fun detach()
}

/** The focus state a node takes from the walk. */
enum class AggregateChildKind { Active, ActiveParent, Captured, Inactive }

/** A focus target: the walk sets its focus state. */
interface AggregateNode {
    fun setAggregateKind(kind: AggregateChildKind)
}

/** A node of a modifier chain: the kinds of node it is, its parent in the chain, whether it is attached. */
open class ChainNode {
    @JvmField var kindSet = 0
    @JvmField var aggregateKindSet = 0
    @JvmField var parent: ChainNode? = null
    @JvmField var isAttached = false
}

/** A layout node's modifier chain, from head to tail. */
class ModifierChain(@JvmField val head: ChainNode, @JvmField val tail: ChainNode)

/** A focus node: its chain node, its own focus state, and its layout node (ActionIcons.layoutNodeOf). */
abstract class ModifierNodeImpl(@JvmField val layoutNode: LayoutTreeNode?) : ChainNode() {
    @JvmField var node: ChainNode = this

    abstract fun dispose()

    abstract fun aggregateKind(): AggregateChildKind

    companion object {
        /** The node that a held value stands for (ActionRunner case 7). */
        @JvmStatic fun create(value: Any?): Any? = value
    }
}

/** What a focus walk works on: the nodes to visit up from, the targets still to set, the root. */
class TraversalState(@JvmField val root: NodeOwner) {
    @JvmField val ancestors = MutableScatterSet<Any>()
    @JvmField val targets = MutableScatterSet<Any>()
    @JvmField var needsUpdate = false
}

object Trace3 {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
