/*
 * Maps resumeIndex to one call on worker.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

class DispatchLambda(
    private val worker: TooltipControl,
    private val resumeIndex: Byte,
) {
    suspend fun invoke(value: Boolean = false) {
        when (resumeIndex) {
            0.toByte() -> worker.show(MutatePriority.Default)
            // When value is true, index 1 does nothing.
            1.toByte() -> if (!value) { worker.dismiss() }
            else -> worker.show(MutatePriority.UserInput)
        }
    }
}
