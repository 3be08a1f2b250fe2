/*
 * Material 3 and foundation composables under the decompiled code's renamed, shortened signatures:
 * each adapter calls the real composable with the arguments the call carries, leaving out those
 * its default mask marks (Compose numbers them by the library parameter's position).
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * When the mask marks the color as left out, Color.Unspecified lets the composable fall back to
 * its style's color. Otherwise the Long is reread bit for bit as the ULong a Color packs, so a
 * packed value with its top bit set, which is negative as a Long, keeps its bits.
 */
private fun color(packed: Long, omitted: Boolean) = if (omitted) Color.Unspecified else Color(packed.toULong())

/**
 * The result of LibraryValue.unwrap is cast to TextStyle?, so null stays null and each caller
 * picks its own fallback with an elvis. A non-null value of another type throws ClassCastException
 * here.
 */
private fun style(value: Any?) = LibraryValue.unwrap(value) as TextStyle?

object TextBlock {
    /**
     * Text: the mask numbers text 0, modifier 1, color 2, fontSize 4, fontWeight 6, letterSpacing 8,
     * lineHeight 11, overflow 12, softWrap 13, maxLines 14, minLines 15 and style 17.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.emit {
        // Each argument whose bit is set in defaults takes the value Text would use by itself.
        // Color, fontSize, letterSpacing and lineHeight become Unspecified, fontWeight null,
        // overflow Clip, softWrap true, maxLines Int.MAX_VALUE and minLines 1. For example,
        // defaults 4 (bit 2) leaves the color Unspecified whatever the color argument holds, and
        // defaults 0 passes every value as given. The style falls back to LocalTextStyle.current
        // both when bit 17 is set and when the given style is null.
        Text(
            text,
            modifier.mod,
            color = color(color, defaults.omits(2)),
            fontSize = if (defaults.omits(4)) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = if (defaults.omits(6)) null else LibraryValue.unwrap(fontWeight) as FontWeight?,
            letterSpacing = if (defaults.omits(8)) TextUnit.Unspecified else textUnit(letterSpacing),
            lineHeight = if (defaults.omits(11)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (defaults.omits(12)) TextOverflow.Clip else when (overflow) {
                // The overflow int is mapped by hand: 2 gives Ellipsis, 3 gives Visible, and any
                // other value gives Clip. With bit 12 set the result is Clip whatever the int is,
                // so overflow 2 only ellipsizes when bit 12 is clear.
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = defaults.omits(13) || softWrap,
            maxLines = if (defaults.omits(14)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.omits(15)) 1 else minLines,
            style = (if (defaults.omits(17)) null else style(style)) ?: LocalTextStyle.current,
        )
    }
}

/** Text under the name CreateAdminScreenKt gives it. */
object TextComposable {
    @JvmStatic
    fun Text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextBlock.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /** Text under the name MediaStatsScreen gives it. */
    @JvmStatic
    fun render(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextBlock.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /** Text under the name ContentLambda gives it. */
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextBlock.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}

/**
 * A text field's keyboard (KeyboardOptions): keyboardType and imeAction are the platform codes;
 * the mask leaves out autoCorrect (bit 1, else off), keyboardType (bit 2) and imeAction (bit 3).
 */
class TextOptions(private val keyboardType: Int, private val imeAction: Int, private val mask: Int) {
    /**
     * A fresh KeyboardOptions is built from the three ints on each read of options. A set bit 1
     * gives autoCorrectEnabled null, which leaves KeyboardOptions its own default; a clear bit 1
     * passes false and turns autocorrect off. For example, mask 8 (bit 3) makes imeAction
     * Unspecified while keyboardType is still mapped from its code.
     */
    val options: KeyboardOptions
        get() = KeyboardOptions(
            autoCorrectEnabled = if (mask.omits(1)) null else false,
            keyboardType = if (mask.omits(2)) KeyboardType.Unspecified else when (keyboardType) {
                // Codes 1 to 9 map in order to Text through Decimal. Zero, negatives and anything
                // above 9 give Unspecified, as does a set bit 2.
                1 -> KeyboardType.Text
                2 -> KeyboardType.Ascii
                3 -> KeyboardType.Number
                4 -> KeyboardType.Phone
                5 -> KeyboardType.Uri
                6 -> KeyboardType.Email
                7 -> KeyboardType.Password
                8 -> KeyboardType.NumberPassword
                9 -> KeyboardType.Decimal
                else -> KeyboardType.Unspecified
            },
            imeAction = if (mask.omits(3)) ImeAction.Unspecified else when (imeAction) {
                // Codes 0 to 7 map in order to None through Done, so imeAction 6 with mask 0 gives
                // Next. Any other code, or a set bit 3, gives Unspecified.
                0 -> ImeAction.None
                1 -> ImeAction.Default
                2 -> ImeAction.Go
                3 -> ImeAction.Search
                4 -> ImeAction.Send
                5 -> ImeAction.Previous
                6 -> ImeAction.Next
                7 -> ImeAction.Done
                else -> ImeAction.Unspecified
            },
        )
}

object Material {
    /** Room a screen leaves at its bottom for the bar drawn over it; the host provides it. */
    @JvmField val LOCAL_BAR_METRICS = staticCompositionLocalOf { BarMetrics(0f) }

    /** TextButton: the mask numbers onClick 0, modifier 1, enabled 2, content 3. */
    @JvmStatic
    fun textButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            // With bit 2 set the button is enabled whatever enabled holds, which matches
            // TextButton's own default. onClick is wrapped in a Unit lambda, so its result, of any
            // type, is dropped.
            TextButton(onClick = { onClick() }, modifier = modifier.mod, enabled = defaults.omits(2) || enabled) { Slot(content) }
        }

    /**
     * OutlinedTextField: the mask numbers value 0, onValueChange 1, modifier 2, enabled 3, textStyle
     * 4, label 5, placeholder 6, leadingIcon 7, trailingIcon 8, supportingText 9, isError 10,
     * visualTransformation 11, keyboardOptions 12, keyboardActions 13, singleLine 14, maxLines 15.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: TextOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.emit {
        // This unchecked cast only changes the static type. A function that cannot take a String
        // fails when the user types into the field, not at this line.
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Any?
        val single = !defaults.omits(14) && singleLine
        // single is false whenever bit 14 is set. maxLines falls back both when bit 15 is set and
        // when the value is zero or negative; it then becomes 1 for a single-line field and
        // Int.MAX_VALUE otherwise, so maxLines 0 gives 1 with singleLine true and unlimited lines
        // with false. For textStyle, visualTransformation and keyboardActions, a null value, not a
        // mask bit, selects the default. The label and icon slots given as null stay absent
        // through slot().
        OutlinedTextField(
            value = value,
            onValueChange = { onChange(it) },
            modifier = modifier.mod,
            enabled = defaults.omits(3) || enabled,
            textStyle = style(textStyle) ?: LocalTextStyle.current,
            label = label.slot(),
            placeholder = placeholder.slot(),
            leadingIcon = leadingIcon.slot(),
            trailingIcon = trailingIcon.slot(),
            supportingText = supportingText.slot(),
            isError = !defaults.omits(10) && isError,
            visualTransformation = visualTransformation as VisualTransformation? ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions?.options ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions as KeyboardActions? ?: KeyboardActions.Default,
            singleLine = single,
            maxLines = if (defaults.omits(15) || maxLines <= 0) (if (single) 1 else Int.MAX_VALUE) else maxLines,
        )
    }

    /** FilterChip: selected, onClick, its label, a modifier. */
    @JvmStatic
    fun chip(selected: Boolean, onClick: Function0<*>, label: Any, modifier: Any?, composer: Composer, changed: Int) = composer.emit {
        // There is no default mask here. The label always runs through Slot, so it must be a
        // content lambda, while a null modifier becomes a plain Modifier through mod.
        FilterChip(selected = selected, onClick = { onClick() }, label = { Slot(label) }, modifier = modifier.mod)
    }

    /**
     * A Card whose content is a Column with the given padding and vertical arrangement: the mask
     * numbers onClick 1 (a card with a click handler is clickable) and its container color 2.
     */
    @JvmStatic
    fun card(
        modifier: Any?, onClick: Any?, color: Long, padding: EdgePadding, arrangement: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        // With bit 2 set the card keeps CardDefaults' colors. Otherwise the Long is reread as a
        // packed Color and used only as the container color.
        val colors = if (defaults.omits(2)) CardDefaults.cardColors() else CardDefaults.cardColors(containerColor = Color(color.toULong()))
        // The content always runs inside a Column padded by the EdgePadding's four values in dp. A
        // null arrangement falls back to Arrangement.Top, and a non-null value that is not an
        // Arrangement.Vertical throws on the cast.
        val body: @Composable ColumnScope.() -> Unit = {
            Column(
                androidx.compose.ui.Modifier.padding(padding.start.dp, padding.top.dp, padding.end.dp, padding.bottom.dp),
                verticalArrangement = LibraryValue.unwrap(arrangement) as Arrangement.Vertical? ?: Arrangement.Top,
            ) { Slot(content) }
        }
        // A set bit 1 or a null onClick selects the non-clickable Card overload; any other handler
        // selects the clickable Card that calls it. A non-null onClick that is not a Function0
        // throws on the cast.
        val click = if (defaults.omits(1)) null else onClick as Function0<*>?
        if (click == null) Card(modifier.mod, colors = colors, content = body) else Card({ click() }, modifier.mod, colors = colors, content = body)
    }

    /** AlertDialog: the mask numbers modifier 2 and icon 4; the two flags are the dialog's defaults. */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Any?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, flag: Boolean, otherFlag: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        // confirmButton always runs through Slot. dismissButton, icon, title and text that are
        // null stay absent through slot(), so the dialog draws no area for them.
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = { Slot(confirmButton) },
            modifier = modifier.mod,
            dismissButton = dismissButton.slot(),
            icon = icon.slot(),
            title = title.slot(),
            text = text.slot(),
        )
    }
}

/**
 * Some names here forward their arguments unchanged to the Material adapters, so behaviour fixed
 * there holds for each of them.
 */
object ButtonComposables {
    /** A block's label line (titleSmall); the mask leaves out modifier (bit 1) and color (bit 2). */
    @JvmStatic
    fun label(text: String, modifier: Any?, color: Long, composer: Composer, changed: Int, defaults: Int) = composer.emit {
        // The style is always the theme's titleSmall. A set bit 2 leaves the color Unspecified, so
        // the color titleSmall carries applies.
        Text(text, modifier.mod, color = if (defaults.omits(2)) Color.Unspecified else Color(color.toULong()), style = MaterialTheme.typography.titleSmall)
    }

    /** Material.textField under the name CreateAdminScreenKt gives it. */
    @JvmStatic
    fun TextField(
        value: String, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: TextOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Material.textField(
        value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, composer, changed, changed1, defaults,
    )

    /** Material.textField under the name AdminScreenContent gives it. */
    @JvmStatic
    fun textField(
        value: String, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: TextOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Material.textField(
        value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, composer, changed, changed1, defaults,
    )

    /** IconButton: the mask numbers onClick 0, modifier 1, enabled 2, content 3. */
    @JvmStatic
    fun iconButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            // The same enabled rule as the text button applies: bit 2 set means enabled.
            IconButton(onClick = { onClick() }, modifier = modifier.mod, enabled = defaults.omits(2) || enabled) { Slot(content) }
        }

    /** Button: onClick, modifier and content (RecomposeAction is its restart block). */
    @JvmStatic
    fun button(onClick: Function0<*>, modifier: Any?, content: Any, composer: Composer, changed: Int) = composer.emit {
        // There is no mask, so the modifier and content are always passed as given, and a null
        // modifier becomes a plain Modifier.
        Button(onClick = { onClick() }, modifier = modifier.mod) { Slot(content) }
    }

    /** Material.textButton under the name OptionalToggleContent gives it. */
    @JvmStatic
    fun actionButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        Material.textButton(onClick, modifier, enabled, content, composer, changed, defaults)

    /** OutlinedButton: the mask numbers onClick 0, modifier 1, enabled 2, content 3. */
    @JvmStatic
    fun Button(onClick: Function0<*>, modifier: Any?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.emit {
            // With bit 2 set the outlined button is always enabled; otherwise the enabled argument
            // decides.
            OutlinedButton(onClick = { onClick() }, modifier = modifier.mod, enabled = defaults.omits(2) || enabled) { Slot(content) }
        }
}

object ProgressIndicators {
    /** CircularProgressIndicator: the mask numbers modifier 0, color 1, strokeWidth 2, trackColor 3, strokeCap 4. */
    @JvmStatic
    fun circular(
        modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.emit {
        // No progress value is passed, so this is the indeterminate circular indicator. Each set
        // bit picks the matching ProgressIndicatorDefaults value; for example, defaults 30 (bits 1
        // to 4) keeps every default and only applies the modifier. A clear bit rereads a Long as a
        // packed Color or turns a Float into dp.
        CircularProgressIndicator(
            modifier = modifier.mod,
            color = if (defaults.omits(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            strokeWidth = if (defaults.omits(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (defaults.omits(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            strokeCap = if (defaults.omits(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) {
                // Stroke caps are mapped by hand: 1 gives Round, 2 gives Square, and any other int
                // gives Butt.
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                else -> StrokeCap.Butt
            },
        )
    }
}

object SpacerLayout {
    /**
     * The composer comes first and the modifier second, so Java calls spacer(composer, modifier).
     * A null modifier gives a Spacer with a plain Modifier, which takes no space.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Any?) = composer.emit { Spacer(modifier.mod) }
}

/** The screen's snackbar host over its message state (MessageSink.state). */
object EffectRunner {
    @JvmStatic
    fun run(state: SelectionState, modifier: Any?, snackbar: Any?, composer: Composer, changed: Int) = composer.emit {
        // The SnackbarHost shows the snackbars queued on the host of the given SelectionState,
        // placed by the modifier.
        SnackbarHost(state.host, modifier.mod)
    }
}

object ImageComposables {
    /** Draws IconContent's platform icon. */
    @JvmField val iconRenderer = DrawableRenderer()

    /**
     * The painter and contentScale are passed straight through. Only the modifier goes through
     * mod, so a null modifier is allowed.
     */
    @JvmStatic
    fun image(painter: Painter, modifier: Any?, contentScale: ContentScale, composer: Composer, changed: Int) = composer.emit {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(painter, contentDescription = null, modifier = modifier.mod, contentScale = contentScale)
    }
}

/** A platform Drawable drawn as an image (none for null). */
class DrawableRenderer {
    /**
     * The Drawable is converted with toBitmap and then asImageBitmap inside the composable, so the
     * conversion repeats on each composition of this call.
     */
    fun render(drawable: android.graphics.drawable.Drawable?, composer: Composer, changed: Int) = composer.emit {
        // A null drawable draws nothing, but emit still runs and refreshes the wrapper's fields.
        if (drawable != null) Image(drawable.toBitmap().asImageBitmap(), contentDescription = null)
    }
}
