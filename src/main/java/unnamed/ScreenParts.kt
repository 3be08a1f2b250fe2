/*
 * Pieces the admin screens share: a screen title, the loading, error and empty states, a confirm
 * dialog that asks for a value to be typed, the monospace style for ids and JSON, and file sizes.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

val CodeTextStyle = TextStyle(fontFamily = FontFamily.Monospace)

fun formatFileSize(context: Context, bytes: Long): String = TextCompose.formatFileSize(context, bytes)

@Composable
fun ScreenHeader(title: String) {
    Text(title, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.headlineSmall)
}

@Composable
fun LoadingView() {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The error row with Retry: TextCompose.ErrorMessage. */
@Composable
fun ErrorView(error: ApiException, onRetry: () -> Unit) =
    TextCompose.ErrorMessage(error, object : Action { override fun invoke(): Any? = onRetry() }, Composer(currentComposer), 0)

@Composable
fun EmptyState(icon: ImageVector, title: String, body: String) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    ) {
        Icon(icon, contentDescription = null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
    }
}

/**
 * Asks to confirm a destructive action: the confirm button opens only once [confirmLabel] is typed
 * exactly (TextCompose.ActionRow); [content] adds the action's own options.
 */
@Composable
fun ThemedDialog(
    title: String,
    body: String,
    confirmLabel: String,
    confirmButtonLabel: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val extra: @Composable () -> Unit = { Column { content() } }
    TextCompose.ActionRow(
        title, body, confirmLabel, confirmButtonLabel, object : Action { override fun invoke(): Any? = onDismiss() },
        object : Action { override fun invoke(): Any? = onConfirm() }, ComposableSlot(-1, true, extra), Composer(currentComposer), 0, 0,
    )
}
