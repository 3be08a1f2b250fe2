/*
 * What MainActivity sets up around its content: the system bar styles of edge-to-edge
 * (OverlayConfig = androidx SystemBarStyle.auto, applied by ComposeHelpersKt.attachOverlay), the view that hosts the Compose content
 * (ComposeHostView), the root content (ScopeCallback, kind 16) and the job each new activity
 * starts (ActivityBootJob: the active session is checked again).
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.activity.SystemBarStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.CoroutineScope

class OverlayConfig(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean) {
    @JvmField val style = SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
}

class ComposeHostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractComposeView(context, attrs) {
    /** The content: a composable lambda, called with the composer and its change flags. */
    @JvmField var contentState: ObservableValue<Any?>? = null

    fun setContent(content: Any?) {
        contentState!!.value = content
        if (isAttachedToWindow) createComposition()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        (contentState?.value as ((androidx.compose.runtime.Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
    }
}

class ActivityBootJob(
    private val app: AppConfig,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActionRunner.refreshSession(app.sessionManager)
    }
}
