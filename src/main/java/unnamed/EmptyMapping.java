/*
 * The shared empty map of Kotlin (emptyMap()).
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMapping {
    private EmptyMapping() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();
}
