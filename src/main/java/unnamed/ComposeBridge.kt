/*
 * How the decompiled code's wrapped Composer reaches real composables: emit runs composable
 * content on the real composer behind the wrapper (then refreshes the wrapper's fields), read
 * returns a value read in composition, and Slot runs a content lambda handed over from Java (a
 * ComposableSlot, a Launchers content, ...) as a composable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer as RealComposer

@Suppress("UNCHECKED_CAST")
fun Composer.emit(content: @Composable () -> Unit) {
    (content as (RealComposer, Int) -> Unit).invoke(real, 0)
    refresh()
}

@Suppress("UNCHECKED_CAST")
fun <T> RealComposer.read(value: @Composable () -> T): T = (value as (RealComposer, Int) -> T).invoke(this, 0)

fun <T> Composer.read(value: @Composable () -> T): T = real.read(value).also { refresh() }

@Suppress("UNCHECKED_CAST")
@Composable
fun Slot(content: Any) {
    (content as (RealComposer, Int) -> Any?).invoke(currentComposer, 0)
}

/** A content lambda from Java as a composable one; null stays null. */
internal fun Any?.slot(): (@Composable () -> Unit)? = this?.let { content -> { Slot(content) } }

/** The real modifier behind a wrapper (or Modifier for null). */
internal val Any?.mod: Modifier get() = UiModifier.of(this)

/** Bit [index] of a Compose default-argument mask: that argument was left out. */
internal fun Int.omits(index: Int) = this and (1 shl index) != 0

/** A TextUnit from its packed form (UnitPacking.pack): sp, em or unspecified. */
internal fun textUnit(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
    0x1_0000_0000L -> Float.fromBits(packed.toInt()).sp
    0x2_0000_0000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}
