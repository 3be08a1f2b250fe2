/*
 * Static helpers; here distinctUntilChanged on a flow and listOf(...) on an array; for modifiers,
 * toFlow2 and withUnconfinedSemantics (imePadding); a registration token's row (TokenListItem).
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.graphics.Shape;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SynapseUiUtils {
    private SynapseUiUtils() {
    }

    /** A background of color in a shape (ProgressIndicator's ColorScheme). */
    public static Modifier background(Object modifier, long color, ColorScheme shape) {
        return UiExtensions.background(modifier, color, (Shape) LibraryValue.unwrap(shape));
    }

    /** A DpSize of width and height, packed in a long as Compose packs it. */
    public static long packSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static <T> FlowSource<T> asSafeSubscriber(Flow<T> flow) {
        return new FlowOf<>(FlowKt.distinctUntilChanged(flow));
    }

    public static <T> List<T> listOfArgs(T[] items) {
        return ArraysKt.asList(items);
    }

    /** A modifier as the ScreenModifier type CreateAdminScreenKt holds. */
    public static ScreenModifier toFlow2(Object modifier) {
        return new ScreenModifier(UiModifier.of(modifier));
    }

    /** The modifier padded by the on-screen keyboard (imePadding), so a focused field stays visible. */
    public static UiModifier withUnconfinedSemantics(Object modifier) {
        return new UiModifier(WindowInsetsPadding_androidKt.imePadding(UiModifier.of(modifier)));
    }

    /** A registration token's row (TokenRows.item): share, and edit when editable. */
    public static void TokenListItem(com.raldevex.synapsectrl.data.admin.RegistrationToken token, boolean editable, Action onShare, Action onEdit,
            Composer composer, int changed) {
        TokenRows.item(token, editable, onShare, onEdit, composer);
    }

    /** A list being built (buildList). */
    public static ItemListBuilder newStringBuilder() {
        return new ItemListBuilder();
    }

    /** The built list. */
    public static List<Object> finishBuilder(ItemListBuilder builder) {
        return builder;
    }
}
