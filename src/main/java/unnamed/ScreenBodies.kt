/*
 * The composable bodies of the merged content classes the first commit lacks (ToggleContent,
 * ActionContent, LabelContent, MultiValueBlock, ClearIconContent, IconChipContent, UsernameLabel,
 * FooterAction) and of the screen parts AnimationSpecs names (Title, FooterSection, PrimaryButton),
 * in real Compose, each run on a wrapped Composer.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R

object ScreenBodies {
    /** A dialog's confirm button, open only while enabled. */
    @JvmStatic
    fun confirmButton(composer: Composer, onClick: Function0<*>, enabled: Boolean, label: String) = composer.emit {
        TextButton(onClick = { onClick() }, enabled = enabled) { Text(label) }
    }

    @JvmStatic
    fun dismissButton(composer: Composer, onClick: Function0<*>) = composer.emit {
        TextButton(onClick = { onClick() }) { Text(stringResource(android.R.string.cancel)) }
    }

    @JvmStatic
    fun text(composer: Composer, text: String) = composer.emit { Text(text) }

    /** A confirm dialog's body: the message, a field for the phrase to type, then any extra content. */
    @JvmStatic
    fun confirmBody(composer: Composer, message: String, extra: Any?, phrase: String, input: ObservableState) = composer.emit {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(message)
            OutlinedTextField(
                value = input.value as String,
                onValueChange = { input.value = it },
                label = { Text(stringResource(R.string.type_to_confirm, phrase)) },
                singleLine = true,
            )
            if (extra != null) Slot(extra)
        }
    }

    @JvmStatic
    fun clearButton(composer: Composer, onValueChange: Function1<*, *>) = composer.emit {
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Any?
        IconButton(onClick = { onChange("") }) { Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.clear)) }
    }

    /** A card's title with its optional subtitle and detail lines. */
    @JvmStatic
    fun cardLines(composer: Composer, title: String, subtitle: String?, detail: String?) = composer.emit {
        Text(title, style = MaterialTheme.typography.titleMedium)
        val secondary = MaterialTheme.colorScheme.onSurfaceVariant
        if (subtitle != null) Text(subtitle, color = secondary, style = MaterialTheme.typography.bodyMedium)
        if (detail != null) Text(detail, color = secondary, style = MaterialTheme.typography.bodySmall)
    }

    /** Under the user-name field: the full user ID it makes, or what a user name may hold. */
    @JvmStatic
    fun userIdHint(composer: Composer, valid: Boolean, userId: String, username: ObservableState) = composer.emit {
        when {
            valid -> Text(stringResource(R.string.user_id_preview, userId))
            (username.value as String).isBlank() -> Text(stringResource(R.string.username_hint))
            else -> Text(stringResource(R.string.username_invalid))
        }
    }

    /** A switch row that makes the new user a server admin. */
    @JvmStatic
    fun adminSwitch(composer: Composer, admin: ObservableState) = composer.emit {
        Row(
            Modifier.fillMaxWidth()
                .toggleable(value = admin.value == true, role = Role.Switch, onValueChange = { admin.value = it })
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.server_admin), Modifier.weight(1f))
            Switch(checked = admin.value == true, onCheckedChange = null)
        }
    }

    @JvmStatic
    fun title(composer: Composer, title: String) = composer.emit { ScreenHeader(title) }

    /** A titled section card (the event report's cards): the title, the content in an outlined card, the footer note. */
    @JvmStatic
    fun sectionCard(composer: Composer, title: String, footer: String?, content: Any) = composer.emit {
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(title, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
            androidx.compose.material3.OutlinedCard(Modifier.fillMaxWidth()) { Slot(content) }
            footer?.let { Text(it, Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.bodySmall) }
        }
    }

    /** A section's content with its footer note below. */
    @JvmStatic
    fun footerSection(composer: Composer, footer: String, content: Any) = composer.emit {
        Column {
            Slot(content)
            Text(
                footer,
                Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    @JvmStatic
    fun primaryButton(composer: Composer, label: String, onClick: Function0<*>, modifier: Any?, enabled: Boolean) = composer.emit {
        Button(onClick = { onClick() }, modifier = modifier.mod, enabled = enabled) { Text(label) }
    }
}
