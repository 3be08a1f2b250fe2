/*
 * SessionController's steps (a bottom sheet's predictive back, as material3 holds it), launched into
 * its scope: SelectionLambda 0 and 1 (the back gesture started or moved) snap its progress to the
 * event's, eased as material3 eases predictive back; LaunchLambda 7 (the gesture cancelled)
 * animates it back to 0.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.CubicBezierEasing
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
        controller.channel.snapTo(CubicBezierEasing(0.1f, 0.1f, 0f, 1f).transform(event.progress))
    }
}
