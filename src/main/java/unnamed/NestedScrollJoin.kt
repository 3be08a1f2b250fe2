/*
 * What NestedScrollNode (a copy of Compose's nested-scroll node) calls, over the real modifier
 * nodes: the node types (Node, CompositeNode), the chain links Compose keeps internal to its
 * module (through NodeLinks), the layout node it climbs, the ancestor search, its delegate, its
 * dispatcher's state and the offset and velocity sums on packed pairs of floats.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseAncestors

typealias Node = Modifier.Node
typealias CompositeNode = DelegatingNode

val Modifier.Node.parentNode: Modifier.Node? get() = NodeLinks.parent(this)
val Modifier.Node.childNode: Modifier.Node? get() = NodeLinks.child(this)
val Modifier.Node.kindSet: Int get() = NodeLinks.kindSet(this)
val Modifier.Node.aggregateChildKindSet: Int get() = NodeLinks.aggregateChildKindSet(this)
val DelegatingNode.delegate: Modifier.Node? get() = NodeLinks.delegate(this)

/** Holder's target under the name NestedScrollNode gives it. */
var <T> Holder<T>.value: T?
    get() = target
    set(value) {
        target = value
    }

/** A real layout node as NestedScrollNode climbs it: its parent and the ends of its node chain. */
class ChainLayoutNode(@JvmField val real: Any) : LayoutTreeNode() {
    override fun parent(): LayoutTreeNode? = NodeLinks.parentLayoutNode(real)?.let { ChainLayoutNode(it) }
}

class NodeChainEnds(val head: Modifier.Node, val tail: Modifier.Node)

val LayoutTreeNode.nodes: NodeChainEnds get() = (this as ChainLayoutNode).let { NodeChainEnds(NodeLinks.head(it.real), NodeLinks.tail(it.real)) }
val LayoutTreeNode.parent: LayoutTreeNode? get() = parent()

/** The delegates still to search, last in first out. */
class NodeStack(initial: Array<Modifier.Node?>) {
    private val items = ArrayList<Modifier.Node>(initial.size)

    fun push(node: Modifier.Node) {
        items.add(node)
    }

    fun pop(): Modifier.Node? = items.removeLastOrNull()
}

object NodeUtils {
    fun requireLayoutNode(node: Modifier.Node): LayoutTreeNode = ChainLayoutNode(NodeLinks.layoutNode(node))
    fun pop(stack: NodeStack?): Modifier.Node? = stack?.pop()
}

/** A node found by its traverse key (Compose's TraversableNode): NestedScrollNode's key. */
interface NestedScrollModifier : TraversableNode {
    val key: Any
    override val traverseKey: Any get() = key
}

object NodeTraversal {
    /** The ancestors of node with its class and key, nearest first, while visitor returns true. */
    fun traverseAncestors(node: NestedScrollModifier, visitor: VisitLambda) = node.traverseAncestors { visitor.invoke(it) }
}

/** Visitors; kind 4 keeps the first ancestor found in its Holder (captured) and stops. */
class VisitLambda(private val kind: Byte) {
    @JvmField var captured: Holder<NestedScrollModifier>? = null

    fun invoke(node: NestedScrollModifier): Boolean {
        captured?.value = node
        return false
    }
}

/** The scroll and fling steps a nested-scroll node takes its share of; offsets and velocities are packed pairs of floats. */
interface NestedScrollDelegate {
    fun onPreScroll(source: Int, available: Long, leftover: Long): Long
    suspend fun onPreFling(available: Long): FlingVelocity
    fun onPostScroll(source: Int, available: Long): Long
    suspend fun onPostFling(consumed: Long, available: Long): FlingVelocity
}

/** A nested-scroll dispatcher's state: the node that owns it, the parent a detached node left, the task that gives its scope, the scope. */
class NestedScrollState {
    @JvmField var owner: NestedScrollNode? = null
    @JvmField var parent: NestedScrollNode? = null
    @JvmField var task: Any? = null
    @JvmField var scope: Any? = null
}

/** Tasks; kind 28 gives the coroutine scope of its node (captured); DETACHED, with none, gives null. */
class TaskLambda(private val kind: Byte) : Action {
    @JvmField var captured: NestedScrollNode? = null

    override fun invoke(): Any? = captured?.requireScope()

    companion object {
        @JvmField val DETACHED = TaskLambda(28)
    }
}

private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
private val Long.x get() = Float.fromBits((this ushr 32).toInt())
private val Long.y get() = Float.fromBits(toInt())

object ScrollOffset {
    fun plus(a: Long, b: Long) = pack(a.x + b.x, a.y + b.y)
    fun minus(a: Long, b: Long) = pack(a.x - b.x, a.y - b.y)
}

class FlingVelocity(@JvmField val packedValue: Long) {
    companion object {
        fun of(packed: Long) = FlingVelocity(packed)
        fun plus(a: Long, b: Long) = ScrollOffset.plus(a, b)
        fun minus(a: Long, b: Long) = ScrollOffset.minus(a, b)
    }
}
