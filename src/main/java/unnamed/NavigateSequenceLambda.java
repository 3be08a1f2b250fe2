/*
 * The mapping step of a navigator's navigate (kind 10): an entry stays as it is when its
 * destination is kept, gets a new entry when the navigator gives another destination, and is
 * dropped (null) when it gives none.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NavigateSequenceLambda implements Function1<Object, Object> {
    private final byte kind;
    public BackStackNavigator navigator;

    public NavigateSequenceLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        BackStackEntry entry = (BackStackEntry) value;
        NavDestination destination = navigator.processDestination(entry.destination);
        if (destination == null) {
            return null;
        }
        return destination == entry.destination ? entry : navigator.getState().createEntry(destination, null);
    }
}
