/*
 * The shared empty list of Kotlin (emptyList()), under its shortened name.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class cf0 {
    private cf0() {
    }

    public static final List e = CollectionsKt.emptyList();
}
