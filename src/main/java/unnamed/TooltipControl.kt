/*
 * A tooltip's state as DispatchLambda drives it (material3's TooltipState): show runs at a
 * mutation priority, dismiss hides the tooltip.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

interface TooltipControl {
    suspend fun show(priority: MutatePriority)

    suspend fun dismiss()
}
