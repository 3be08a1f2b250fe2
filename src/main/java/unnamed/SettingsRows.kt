/*
 * The rows of the settings sections (AdminPanelContent) on material3: an action row, a switch row
 * and a dropdown row, under the signatures the code calls them by (AnimationSpecs.actionRow,
 * switchRow, dropdownRow). The mask numbers the arguments from 0 as the code passes them; a set
 * bit means that argument was left out.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

object SettingsRows {
    /**
     * title 0, subtitle 1, icon 2, contentColor 3, iconColor 4, opens (a chevron: the row opens
     * another screen) 5, onClick 6, trailing (a badge's content) 7.
     */
    @JvmStatic
    fun actionRow(
        title: String, subtitle: String?, icon: ImageVector?, contentColor: Long, iconColor: Long, opens: Boolean,
        onClick: Function0<*>?, trailing: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        val textColor = if (defaults.omits(3)) Color.Unspecified else Color(contentColor.toULong())
        val tint = if (defaults.omits(4)) LocalContentColor.current else Color(iconColor.toULong())
        val badge = trailing.slot()
        ListItem(
            headlineContent = { Text(title, color = textColor) },
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(it.real, contentDescription = null, tint = tint) } },
            trailingContent = badge ?: if (!defaults.omits(5) && opens) {
                { Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null) }
            } else null,
            modifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier,
        )
    }

    /** title 0, subtitle 1, checked 2, icon 3, onCheckedChange 4; the whole row toggles. */
    @JvmStatic
    fun switchRow(
        title: String, subtitle: String?, checked: Boolean, icon: ImageVector?, onCheckedChange: Function1<Any?, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        ListItem(
            headlineContent = { Text(title) },
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(it.real, contentDescription = null) } },
            trailingContent = { Switch(checked = checked, onCheckedChange = null) },
            modifier = Modifier.toggleable(value = checked, role = Role.Switch) { onCheckedChange(it) },
        )
    }

    /** title, options (FilterOption: key and label), the selected key, icon, onSelect (called with a key). */
    @JvmStatic
    fun dropdownRow(
        title: String, options: List<FilterOption>, selected: Any?, icon: ImageVector?, onSelect: Function1<Any?, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        val open = remember { mutableStateOf(false) }
        Box {
            ListItem(
                headlineContent = { Text(title) },
                supportingContent = options.firstOrNull { it.key == selected }?.let { { Text(it.label.toString()) } },
                leadingContent = icon?.let { { Icon(it.real, contentDescription = null) } },
                modifier = Modifier.clickable { open.value = true },
            )
            DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.label.toString(), color = if (option.key == selected) MaterialTheme.colorScheme.primary else Color.Unspecified) },
                        onClick = {
                            open.value = false
                            onSelect(option.key)
                        },
                    )
                }
            }
        }
    }
}
