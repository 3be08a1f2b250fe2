/*
 * A coroutine dispatcher under the name the app's Java code types it with: it hands every block
 * to the dispatcher it wraps.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable

class CoroutineDispatcherType(private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext) = delegate.isDispatchNeeded(context)
}
