/*
 * What SerializedRunner (a snackbar host's state) hands to whatever shows it: the request, with its
 * text and how long it stays, and the slot value that holds it with the caller's continuation.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CancellableContinuation

class Request {
    var text: String? = null
    var kind: SnackbarDuration? = null
}

class SlotValue {
    var request: Request? = null
    var continuation: CancellableContinuation<Any?>? = null
}
