/*
 * Invoked with a coroutine scope that it ignores. The branch byte has no effect, because both
 * branches make the same call.
 */
package unnamed

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the holder's velocity to the consumer for the given target.
 */
class ActionRunContinuation(
    private val consumer: VelocityConsumer,
    private val target: StateMachine,
    private val holder: VelocityHolder,
    private val branch: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (branch) {
            // The velocity is read from the holder when the function runs, not when the object is
            // built.
            0.toByte() -> consumer.consume(target, Velocity.from(holder.velocity))
            else -> consumer.consume(target, Velocity.from(holder.velocity))
        }
    }
}
