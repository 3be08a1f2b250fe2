/*
 * The material theme as the decompiled composables read it: colours as packed longs (ColorPalette,
 * Theme) and text styles (TypeScale, ThemeTokens), through LocalKeys that Composer.consume reads
 * (ColorLocals, TypographyLocals, ThemeLocal, ContentColorLocal) or AppTheme.colorScheme.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer as RealComposer

private fun colorScheme(composer: RealComposer): ColorScheme = composer.read { MaterialTheme.colorScheme }

private fun typography(composer: RealComposer): Typography = composer.read { MaterialTheme.typography }

private val Color.packed: Long get() = value.toLong()

class ColorPalette(scheme: ColorScheme) {
    @JvmField val error = scheme.error.packed
    @JvmField val surfaceVariant = scheme.surfaceVariant.packed
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.packed
}

/** A warning (amber) and the scheme's secondary colour. */
class DestinationColors(scheme: ColorScheme) {
    @JvmField val warning = Color(0xFFE65100).packed
    @JvmField val secondary = scheme.secondary.packed
}

/** The colour of secondary text over the screen's background, and the error colour. */
class Theme(scheme: ColorScheme) {
    @JvmField val background = scheme.onSurfaceVariant.packed
    @JvmField val error = scheme.error.packed
    /** AdminScreenContent's dialog body and error colours. */
    @JvmField val bodyColor = scheme.onSurfaceVariant.packed
    @JvmField val errorColor = scheme.error.packed
    @JvmField val dangerColor = scheme.error.packed
    /** MediaStatsScreen's note colour: secondary text. */
    @JvmField val surface = scheme.onSurfaceVariant.packed
    /** ProgressIndicator's box and spinner colours. */
    @JvmField val primaryColor = scheme.primary.packed
    @JvmField val surfaceColor = scheme.surface.packed
}

class TypeScale(typography: Typography) {
    @JvmField val bodyMedium = TextStyleSpec(typography.bodyMedium)
}

/** The style of secondary text (notes under a form). */
class ThemeTokens(typography: Typography) {
    @JvmField val secondaryText = TextColor(typography.bodySmall)
}

/**
 * The app's status colours: accent (primary), alert (amber), hint, text (onSurface) and error;
 * KEY is the theme's key, current(composer) reads them.
 */
class ThemeStatusColors(scheme: ColorScheme) {
    @JvmField val accentColor = scheme.primary.packed
    @JvmField val alertColor = Color(0xFFE65100).packed
    @JvmField val hintColor = scheme.onSurfaceVariant.packed
    @JvmField val textColor = scheme.onSurface.packed
    @JvmField val errorColor = scheme.error.packed

    companion object {
        @JvmField val KEY = 0

        @JvmStatic fun current(composer: Composer) = ThemeStatusColors(colorScheme(composer.real)).also { composer.refresh() }
    }
}

object AppTheme {
    @JvmField val flags = 0
    @JvmField val KEY = 0

    /** The status colours the federation rows tint their icons with. */
    @JvmStatic fun current(composer: Composer) = DestinationColors(colorScheme(composer.real)).also { composer.refresh() }

    @JvmStatic fun colorScheme(composer: Composer) = ColorPalette(colorScheme(composer.real)).also { composer.refresh() }
}

object ColorLocals {
    @JvmField val COLORS = LocalKey { ColorPalette(colorScheme(it)) }
}

object ThemeLocal {
    @JvmField val CURRENT = LocalKey { Theme(colorScheme(it)) }
    @JvmField val local = CURRENT
    @JvmField val key = CURRENT
    @JvmField val theme = CURRENT
    @JvmField val THEME = CompositionLocalKey { Theme(colorScheme(it)) }
}

object TypographyLocals {
    @JvmField val TYPOGRAPHY = LocalKey { TypeScale(typography(it)) }
}

object ContentColorLocal {
    @JvmField val CURRENT = LocalKey { ThemeTokens(typography(it)) }
    /** ContentLambda's read: the label style. */
    @JvmField val local = LocalKey { ContentColorSet(FontStyleSpec(typography(it).labelMedium)) }
    /** MediaStatsScreen's read: the small body style of its note. */
    @JvmField val key = LocalKey { ContentColorSet(FontStyleSpec(typography(it).labelMedium), TypeStyle(typography(it).bodySmall)) }
}

/** Styles of the default typography. */
object TypeStyles {
    @JvmField val LABEL_SMALL = TextStyleSpec(Typography().labelSmall)
    @JvmField val caption = TextStyleValue(Typography().bodySmall)
}
