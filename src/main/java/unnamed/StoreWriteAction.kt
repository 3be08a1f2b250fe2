/*
 * Builds an OwnerRequest whose code depends on kind, with 0 giving 3, 1 giving 4 and any other
 * value giving 5, sets its flag to active and dispatches it to the owner of store.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlinx.coroutines.CoroutineScope

/**
 * Sends an [OwnerRequest] carrying [active] to the owner of [store]; [kind] selects the request type.
 */
internal class StoreWriteAction(
    private val store: AppConfig,
    private val active: Boolean,
    private val kind: Byte,
) {

    suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val owner = store.owner
                val request = OwnerRequest(3)
                request.flag = active
                // The fence keeps the flag store ordered before the stores made while dispatching,
                // so another thread that reaches the request through owner sees the flag already
                // set.
                VarHandle.storeStoreFence()
                owner.dispatch(request)
            }
            1 -> {
                val owner = store.owner
                val request = OwnerRequest(4)
                request.flag = active
                VarHandle.storeStoreFence()
                owner.dispatch(request)
            }
            else -> {
                val owner = store.owner
                val request = OwnerRequest(5)
                request.flag = active
                VarHandle.storeStoreFence()
                owner.dispatch(request)
            }
        }
    }
}
