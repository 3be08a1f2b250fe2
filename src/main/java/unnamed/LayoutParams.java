/*
 * A lazy list's measure result (Compose's LazyListMeasureResult, internal to foundation, with value
 * class arguments that Java cannot pass), as DefaultParams builds the empty one.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.Density;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class LayoutParams {
    public final LayoutSource measureResult;
    public final List<?> visibleItemsInfo;
    public final Orientation orientation;

    public LayoutParams(Object firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll,
            LayoutSource measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope coroutineScope, Density density,
            long childConstraints, int viewportStartOffset, List<?> visibleItemsInfo, int viewportEndOffset, int totalItemsCount,
            int beforeContentPadding, Orientation orientation, int afterContentPadding, int mainAxisItemSpacing) {
        this.measureResult = measureResult;
        this.visibleItemsInfo = visibleItemsInfo;
        this.orientation = orientation;
    }
}
