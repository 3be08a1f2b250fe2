/*
 * The shared empty list of Kotlin (emptyList()).
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Empty {
    private Empty() {
    }

    /**
     * The one list Kotlin's emptyList() returns; it is read-only, so adding to it throws
     * UnsupportedOperationException.
     */
    public static final List INSTANCE = CollectionsKt.emptyList();
    /**
     * LIST, EMPTY_LIST and list are the same object as INSTANCE, so a reference check between any
     * two of them succeeds.
     */
    public static final List LIST = INSTANCE;
    public static final List EMPTY_LIST = INSTANCE;
    public static final List list = INSTANCE;
}
