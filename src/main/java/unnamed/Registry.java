/*
 * The saved-state registry part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;

import java.util.Map;

public final class Registry {
    public BaseActivity activity;
    public OwnerHolder ownerHolder;
    public SavedStateStore savedState;
    public Map<String, Object> values;
    public final Object lock = new Object();
    public boolean restored;
    public boolean attached;

    /** Attaches the registry to its owner (performAttach). */
    public void init() {
        attached = true;
    }
}
