/*
 * A controller's navigators by name (navigation's NavigatorProvider).
 */
package unnamed;

import java.util.HashMap;

/**
 * Keeps a controller's navigators by name in a HashMap; getNavigator returns the one stored under
 * a name and throws IllegalStateException naming it when none is stored, so callers never receive
 * null.
 */
public final class NavigatorRegistry {
    public final HashMap<String, BackStackNavigator> navigators = new HashMap<>();

    public BackStackNavigator getNavigator(String name) {
        BackStackNavigator navigator = navigators.get(name);
        if (navigator == null) {
            throw new IllegalStateException("Could not find Navigator with name \"" + name + "\"");
        }
        return navigator;
    }
}
