/*
 * The shared empty list of Kotlin (emptyList()).
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Empty {
    private Empty() {
    }

    public static final List<Object> INSTANCE = CollectionsKt.emptyList();
    public static final List<Object> LIST = INSTANCE;
    public static final List<Object> EMPTY_LIST = INSTANCE;
}
