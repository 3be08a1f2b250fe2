/*
 * A lazy factory part (kind 0 fully-drawn reporter, 2 view-model factory, 3
 * back-pressed dispatcher, 4 result launcher) of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class ActivityValueFactory {
    private final byte kind;
    public BaseActivity activity;

    public ActivityValueFactory(byte kind) {
        this.kind = kind;
    }
}
