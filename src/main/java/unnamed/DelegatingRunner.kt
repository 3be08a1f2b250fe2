/*
 * Runs the block and discards its result. The branch byte does not change the behavior.
 */
package unnamed

class DelegatingRunner(
    private val block: suspend () -> Any?,
    private val branch: Byte,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (branch) {
            0.toByte() -> block()
            else -> block()
        }
    }
}
