/*
 * Static helpers; here distinctUntilChanged on a flow and listOf(...) on an array.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SynapseUiUtils {
    private SynapseUiUtils() {
    }

    public static <T> FlowSource<T> asSafeSubscriber(Flow<T> flow) {
        return new FlowOf<>(FlowKt.distinctUntilChanged(flow));
    }

    public static <T> List<T> listOfArgs(T[] items) {
        return ArraysKt.asList(items);
    }
}
