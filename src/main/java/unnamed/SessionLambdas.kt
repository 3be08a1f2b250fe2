/*
 * SessionController's steps, launched into its scope: SelectionLambda 0 and 1 (the back gesture
 * started or moved) snap its progress to the event's; LaunchLambda 7 (the gesture cancelled)
 * animates it back to 0.
 */
package unnamed

import androidx.activity.BackEventCompat
import kotlinx.coroutines.CoroutineScope

class LaunchLambda(private val controller: SessionController, completion: kotlin.coroutines.Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.channel.animateTo(0f)
    }
}

class SelectionLambda(
    private val controller: SessionController,
    private val event: BackEventCompat,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.channel.snapTo(event.progress)
    }
}
