/*
 * The application's coroutine scope and what it is made of: a supervisor job (JobSpec), a
 * dispatcher and the ExceptionHandler that logs what a background job let escape.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CoroutineContextProvider(override val coroutineContext: CoroutineContext) : CoroutineScope

/** The job of a new scope: a supervisor under [parent], so one failed job leaves the others running. */
class JobSpec(@JvmField val parent: Job?)

class ExceptionHandler(private val kind: Byte) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("SynapseCtrl", "background job failed", exception)
    }
}
