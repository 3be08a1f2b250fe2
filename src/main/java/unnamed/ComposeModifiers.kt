/*
 * Modifier and shape helpers of the decompiled composables, over the real Compose modifiers: sizes
 * (Sizes), clipping and scrolling (ModifierExtensions), backgrounds (UiExtensions), rounded corners
 * (CornerShapes) and spaced arrangements (Arrangements). Sizes are in dp.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R

object Sizes {
    @JvmField val fillMaxSize = FillModifier(Modifier.fillMaxSize())
    @JvmField val fillMaxWidth = FillModifier(Modifier.fillMaxWidth())
    /** fillMaxSize under the name MediaStatsScreen gives it. */
    @JvmField val fill = fillMaxSize

    /** fillMaxSize and fillMaxWidth under the names CreateAdminScreenKt gives them. */
    @JvmField val TEXT_STYLE = TextStyleRef(Modifier.fillMaxSize())
    @JvmField val FIELD_STYLE = TextStyleRef(Modifier.fillMaxWidth())

    /** The same under the names EventReportScreen gives them. */
    @JvmField val FILL_MAX_SIZE = fillMaxSize
    @JvmField val FILL_MAX_WIDTH = fillMaxWidth

    @JvmStatic fun size(modifier: Any?, size: Float) = UiModifier(modifier.mod.size(size.dp))

    @JvmStatic fun height(modifier: Any?, height: Float) = UiModifier(modifier.mod.height(height.dp))

    /** defaultMinSize; NaN leaves a side unspecified. */
    @JvmStatic fun minSize(modifier: Any?, minWidth: Float, minHeight: Float) = ScreenModifier(modifier.mod.defaultMinSize(minWidth.dp, minHeight.dp))

    /** FIELD_STYLE, size and a gap's square under the names AdminScreenContent gives them. */
    @JvmField val textStyle = FIELD_STYLE

    @JvmStatic fun sizeIn(modifier: Any?, size: Float) = size(modifier, size)

    @JvmStatic fun height(size: Float) = UiModifier(Modifier.size(size.dp))

    /** sizeIn: the mask leaves out minWidth (bit 0), minHeight (1), maxWidth (2) and maxHeight (3). */
    @JvmStatic fun size(modifier: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int) = ScreenModifier(
        modifier.mod.sizeIn(
            if (mask.omits(0)) Dp.Unspecified else minWidth.dp, if (mask.omits(1)) Dp.Unspecified else minHeight.dp,
            if (mask.omits(2)) Dp.Unspecified else maxWidth.dp, if (mask.omits(3)) Dp.Unspecified else maxHeight.dp,
        )
    )
}

object ModifierExtensions {
    @JvmStatic fun clip(modifier: Any?, shape: Any) = UiModifier(modifier.mod.clip(LibraryValue.unwrap(shape) as Shape))

    /** Scrolls horizontally with state; reverse starts from the end. */
    @JvmStatic fun scroll(modifier: Any?, state: ScrollState, reverse: Boolean) =
        UiModifier(modifier.mod.horizontalScroll(state, reverseScrolling = reverse))

    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.read { rememberScrollState() }
}

object UiExtensions {
    @JvmStatic fun background(modifier: Any?, color: Long, shape: Shape) =
        UiModifier(modifier.mod.background(Color(color.toULong()), shape))

    /** The retry button's label. */
    @JvmField val RETRY_CONTENT: @Composable () -> Unit = { Text(stringResource(R.string.retry)) }

    /** The search field's leading icon. */
    @JvmField val PLACEHOLDER_CONTENT: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
}

object Launchers {
    /** ContentLambda's purge-history icon, built on first use. */
    @JvmField var autoDelete: VectorIcon? = null

    @JvmStatic fun failingIcon() = VectorIcon(Icons.Outlined.CloudOff)

    /** AdminScreenContent 10's server button: the server icon. */
    @JvmField val leadingIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Dns, contentDescription = null) }

    @JvmStatic fun verticalScroll(modifier: Any?, state: ScrollState, enabled: Boolean) =
        UiModifier(modifier.mod.verticalScroll(state, enabled))

    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.read { rememberScrollState() }

    /** Sizes.size under the name ProgressIndicator gives it. */
    @JvmStatic fun size(modifier: Any?, size: Float) = Sizes.size(modifier, size)

    /** rememberScrollState and verticalScroll under the names MediaStatsScreen gives them. */
    @JvmStatic fun currentScope(composer: Composer): ScrollState = rememberScrollState(composer)

    @JvmStatic fun wrapModifier(modifier: Any?, state: ScrollState, enabled: Boolean) = ScreenModifier(modifier.mod.verticalScroll(state, enabled))

    /** CompositionLocalProvider: content runs with the entry's local provided (LaunchTask). */
    @JvmStatic
    fun launch(entry: ProvidedEntry, content: Any, composer: Composer, changed: Int) = composer.emit {
        CompositionLocalProvider(entry.real as ProvidedValue<*>) { Slot(content) }
    }

    /** The create-user form's field labels, supporting text and button labels. */
    @JvmField val LEADING_ICON: @Composable () -> Unit = { Text(stringResource(R.string.username)) }
    @JvmField val TRAILING_ICON: @Composable () -> Unit = { Text(stringResource(R.string.display_name)) }
    @JvmField val PASSWORD_LABEL: @Composable () -> Unit = { Text(stringResource(R.string.password)) }
    @JvmField val PASSWORD_SUPPORT: @Composable () -> Unit = { Text(stringResource(R.string.password_hint)) }
    @JvmField val GENERATE_CONTENT: @Composable () -> Unit = { Text(stringResource(R.string.generate_password)) }
    @JvmField val COPY_CONTENT: @Composable () -> Unit = { Text(stringResource(R.string.copy_credentials)) }

    /** The badge on the active server's card. */
    @JvmField val activeBadge: @Composable () -> Unit = {
        Text(stringResource(R.string.active), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
    }
}

object CornerShapes {
    /** ProgressIndicator's shape: a circle. */
    @JvmField val DEFAULT = ColorScheme(CircleShape)

    @JvmStatic fun rounded(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
}

object Arrangements {
    @JvmField val TOP = VerticalArrangement(Arrangement.Top)
    @JvmStatic fun spacedBy(space: Float) = SpacedArrangement(Arrangement.spacedBy(space.dp))
}
