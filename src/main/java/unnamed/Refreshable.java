/*
 * A Viewable that is also a BooleanCallback and adds a no-argument refresh call.
 */
package unnamed;

public interface Refreshable extends Viewable, BooleanCallback {
    void refresh();
}
