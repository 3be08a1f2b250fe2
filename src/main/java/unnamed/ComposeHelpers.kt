/*
 * The application container, reached from any context, the context of its scope, and the
 * activity's edge-to-edge system bars.
 */
@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import com.raldevex.synapsectrl.SynapseCtrlApp
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

val Context.container: AppConfig get() = (applicationContext as SynapseCtrlApp).container

fun container(context: Context): AppConfig = context.container

/** The session manager, as the room screens reach it. */
val Context.serverSessionStore: ServerSessionManager get() = container.sessionManager

fun contextOf(job: JobSpec, dispatcher: CoroutineContext): CoroutineContext = SupervisorJob(job.parent) + dispatcher

fun attachOverlay(activity: ComponentActivity, statusBar: OverlayConfig, navigationBar: OverlayConfig) =
    activity.enableEdgeToEdge(statusBar.style, navigationBar.style)
