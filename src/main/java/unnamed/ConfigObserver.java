/*
 * The configuration observer part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public final class ConfigObserver implements LifecycleObserver {
    private final byte kind;
    public BaseActivity activity;

    public ConfigObserver(byte kind) {
        this.kind = kind;
    }
}
