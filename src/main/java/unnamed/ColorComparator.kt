/*
 * Compose Color's == and toString for colours held as their packed long (ContextMenuColors).
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorComparator {
    @JvmStatic fun sameColor(first: Long, second: Long): Boolean = first == second

    @JvmStatic fun colorString(value: Long): String = Color(value.toULong()).toString()
}
