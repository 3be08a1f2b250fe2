/*
 * A measured layout's result as DualModeDelegate forwards it: its alignment map, the placement
 * (flush), the rulers (trigger), width (size), height (count), and the key and value callbacks.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function2;

public interface CacheSource {
    Map getMap();

    void flush();

    Function2 getTrigger();

    int getSize();

    BooleanCallback getKey();

    BooleanCallback getValue();

    int getCount();
}
