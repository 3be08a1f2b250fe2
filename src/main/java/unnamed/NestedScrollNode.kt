/*
 * Splits nested scroll and fling deltas between its own delegate and the nearest ancestor node of
 * the same class and key, so each node in a chain takes its share in turn. Pre-scroll and
 * post-fling ask the delegate first and hand the rest upward, while pre-fling and post-scroll ask
 * the parent first and give the delegate what is left. Attach and detach manage a CoroutineState
 * that may be shared: attaching makes this node its owner with its own task and scope, and
 * detaching records the ancestor and clears ownership only if this node still holds it.
 * requireScope prefers the nearest ancestor's active scope over this node's own.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class NestedScrollNode(
    nestedScrollDispatcher: NestedScrollDelegate,
    dispatcher: NestedScrollState?
) : Node(),
    NestedScrollModifier,
    NestedScrollDelegate {

    var delegate = nestedScrollDispatcher

    /**
     * With no state passed in, each node gets its own fresh CoroutineState instead of sharing one.
     */
    var coroutineState = dispatcher ?: NestedScrollState()

    var parent: NestedScrollNode? = null

    override val key = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override fun onAttach() {
        // Attaching always takes ownership and clears any parent recorded at an earlier detach.
        coroutineState.let {
            it.owner = this
            it.parent = null
        }
        parent = null
        // The installed task captures this node, so work routed through the shared state reaches
        // the attached owner.
        val task = TaskLambda(28.toByte())
        task.captured = this
        coroutineState.task = task
        coroutineState.scope = this.coroutineScope
    }

    override fun onDetach() {
        // The ancestor search fills the holder, and its result becomes the parent that a detached
        // node still forwards post-fling deltas to.
        val holder = Holder<NestedScrollModifier>()
        val visitor = VisitLambda(4.toByte())
        visitor.captured = holder
        NodeTraversal.traverseAncestors(this, visitor)
        parent = holder.value as NestedScrollNode?

        coroutineState.let {
            it.parent = parent
            // Another node sharing this state may have attached since, so owner, scope and task
            // are reset only while this node is still the owner.
            if (it.owner === this) {
                it.owner = null
                it.scope = null
                it.task = TaskLambda.DETACHED
            }
        }
    }

    override fun onPreScroll(source: Int, available: Long, leftover: Long): Long {
        val selfConsumed = delegate.onPreScroll(source, available, leftover)
        // Only an attached node forwards upward; the parent gets available combined with
        // selfConsumed and leftover reduced by it, and the sum of both shares is returned.
        val consumed = if (isAttached) findParentNode()?.onPreScroll(
            source,
            ScrollOffset.plus(available, selfConsumed),
            ScrollOffset.minus(leftover, selfConsumed)
        ) ?: 0L else 0L
        return ScrollOffset.plus(selfConsumed, consumed)
    }

    override suspend fun onPreFling(available: Long): FlingVelocity {
        val parentConsumed =
            if (isAttached) findParentNode()?.onPreFling(available)?.packedValue ?: 0L else 0L
        // Treating values as single numbers, with available 100 and a parent that takes 30, the
        // delegate sees 70; if it takes 20, the result is 50.
        val delta = FlingVelocity.minus(available, parentConsumed)
        val selfConsumed = delegate.onPreFling(delta)
        val totalConsumed = FlingVelocity.of(FlingVelocity.plus(parentConsumed, selfConsumed.packedValue))
        return totalConsumed
    }

    override fun onPostScroll(source: Int, available: Long): Long {
        val parentConsumed =
            if (isAttached) findParentNode()?.onPostScroll(
                source,
                available
            ) ?: 0L else 0L
        // The delegate only sees what the parent left over, and the two shares are added together
        // for the result.
        val totalConsumed = ScrollOffset.plus(parentConsumed, delegate.onPostScroll(source, ScrollOffset.minus(available, parentConsumed)))
        return totalConsumed
    }

    override suspend fun onPostFling(consumed: Long, available: Long): FlingVelocity {
        val selfConsumed = delegate.onPostFling(consumed, available).packedValue
        val parentConsumed =
            if (isAttached) findParentNode()?.onPostFling(
                FlingVelocity.plus(consumed, selfConsumed),
                FlingVelocity.minus(available, selfConsumed)
            )?.packedValue ?: 0L else parent?.onPostFling(FlingVelocity.plus(consumed, selfConsumed), FlingVelocity.minus(available, selfConsumed))?.packedValue ?: 0L
        return FlingVelocity.of(FlingVelocity.plus(selfConsumed, parentConsumed))
    }

    // Walks up the node chain and returns the closest ancestor of this exact class with the same key.
    fun findParentNode(): NestedScrollNode? {
        if (!isAttached) {
            return null
        }
        // Throws when the underlying node is not attached, even though this node reports itself as
        // attached.
        if (!node.isAttached) {
            Checks.throwIllegalState("visitAncestors called on an unattached node")
        }
        var current: Node? = node.parentNode
        // The search starts at this node's parent within its own layout node, then moves to each
        // ancestor layout node starting from the tail of its chain.
        var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(this)
        while (layoutNode != null) {
            // Layout nodes whose head's aggregate mask lacks this bit are skipped whole.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x40000) != 0) {
                        var candidate: Node? = current
                        var stack: NodeStack? = null
                        while (candidate != null) {
                            if (candidate is NestedScrollModifier) {
                                // Only a node of exactly this class with an equal key counts, so
                                // subclasses or other keys are passed over.
                                if (key == candidate.key && candidate.javaClass == NestedScrollNode::class.java) {
                                    return candidate as NestedScrollNode
                                }
                            }
                            // A composite node's delegates are searched too: with one matching
                            // delegate the walk continues into it directly, and with more they all
                            // go on a stack that is popped in turn.
                            if ((candidate.kindSet and 0x40000) != 0 && candidate is CompositeNode) {
                                var child: Node? = candidate.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<Node>(16))
                                            }
                                            if (candidate != null) {
                                                stack.push(candidate)
                                                candidate = null
                                            }
                                            stack.push(child)
                                        }
                                    }
                                    child = child.childNode
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = NodeUtils.pop(stack)
                        }
                    }
                    current = current.parentNode
                }
            }
            layoutNode = layoutNode.parent
            current = layoutNode?.nodes?.tail
        }
        return null
    }

    fun requireScope(): CoroutineScope {
        // Recursion climbs the whole chain, and a parent scope that is no longer active falls
        // through to this node's own scope, then to an error.
        val parentScope = findParentNode()?.requireScope()?.let {
            if (it.isActive) it else null
        }

        return parentScope ?: (coroutineState.scope as CoroutineScope?) ?: error(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )
    }
}
