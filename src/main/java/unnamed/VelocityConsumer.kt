/*
 * What ActionRunContinuation hands a velocity to: the consumer, for a target, of the velocity that
 * a holder keeps packed as Compose packs a Velocity (x in the high 32 bits, y in the low).
 */
package unnamed

import androidx.compose.ui.unit.Velocity

interface VelocityConsumer {
    suspend fun consume(target: StateMachine, velocity: Velocity)
}

class VelocityHolder {
    @JvmField var velocity: Long = 0L
}

fun Velocity.Companion.from(packed: Long): Velocity =
    Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
