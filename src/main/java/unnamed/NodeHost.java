/*
 * The result of measuring a layout: its index, count, attributes and node, and update, which places it.
 */
package unnamed;

import java.util.Map;

public interface NodeHost {
    Map attributes();

    void update();

    int count();

    BooleanCallback getNode();

    int getIndex();
}
