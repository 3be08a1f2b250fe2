/*
 * A screen's message host (TextCompose.rememberStore): a snackbar state, the screen's coroutine
 * scope, and a busy flag for the one change it runs at a time. run carries a change out: busy while
 * it runs, then the done message, or the failure described for the current server. Also the create
 * action of the create-user screen (CreateUserAction), which goes through it.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.RememberObserver
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.ui.nav.UserRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MessageSink {
    lateinit var state: SelectionState
    lateinit var scope: TaskScope
    lateinit var context: Context
    lateinit var primaryLookup: ContainerCall
    lateinit var secondaryLookup: ContainerQuery
    lateinit var busy: ObservableState

    /** The snackbar host of state, as EventReportScreen reads it (a field; state is set later). */
    @JvmField val hostState = MessageHostState(this)

    fun show(text: String) {
        scope.launch { state.host.showSnackbar(text) }
    }

    /** Shows text with an Undo that runs [undo]; [then] runs when the message goes, after any undo (QuarantineResultAction). */
    fun show(text: String, then: suspend () -> Unit, undo: suspend () -> Unit) {
        scope.launch {
            if (state.host.showSnackbar(text, context.getString(R.string.undo), duration = SnackbarDuration.Long) == SnackbarResult.ActionPerformed) undo()
            then()
        }
    }

    /** Runs change unless one is running; on success shows done and calls onDone. */
    fun run(done: String, onDone: (() -> Unit)?, change: suspend () -> Unit) {
        if (busy.value == true) return
        busy.value = true
        scope.launch {
            try {
                change()
                secondaryLookup.invoke()
                show(done)
                onDone?.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                show(ErrorTexts.describe(context, e, primaryLookup.invoke() as String))
            } finally {
                busy.value = false
            }
        }
    }
}

/** The message state of a MessageSink: the real SnackbarHostState (host) behind the code's fields. */
class SelectionState {
    @JvmField var items: ItemCollection? = null
    @JvmField var current: ObservableState? = null
    val host = SnackbarHostState()
}

/** A coroutine scope of the composition that ends when its remembered slot is forgotten. */
class TaskScope(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}

/** Kind 0 creates the user the create-user screen describes, then opens it (CreateAdminScreenKt). */
class CreateUserAction(@JvmField val kind: Byte) : Action {
    @JvmField var store: MessageSink? = null
    @JvmField var serverState: ObservableState? = null
    @JvmField var host: String? = null
    @JvmField var context: Context? = null
    @JvmField var actionCallback: ActionCallback? = null
    @JvmField var passwordState: ObservableState? = null
    @JvmField var displayNameState: ObservableState? = null
    @JvmField var adminState: ObservableState? = null

    override fun invoke(): Any {
        check(kind.toInt() == 0) { "CreateUserAction kind $kind" }
        val session = serverState!!.value as ServerSession? ?: return Unit
        val userId = host!!
        val password = passwordState!!.value as String
        val displayName = (displayNameState!!.value as String).trim()
        val admin = adminState!!.value as Boolean
        val onCreated = actionCallback!!
        store!!.run(context!!.getString(R.string.user_created, userId), { onCreated.invoke(UserRoute(userId)) }) {
            AdminApi.createUser(session.api, userId, password, displayName, admin)
        }
        return Unit
    }
}
