/*
 * Process-wide switch that SynapseApi asks before every mutating call; while it is closed, writes
 * are refused with MutationDeniedException.
 */
package unnamed

object MutationGuard {
    @Volatile
    var closed = false

    fun allowMutation() = !closed
}
