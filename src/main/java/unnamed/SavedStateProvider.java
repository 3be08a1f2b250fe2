/*
 * The activity-result state provider part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class SavedStateProvider {
    private final byte kind;
    public BaseActivity activity;

    public SavedStateProvider(byte kind) {
        this.kind = kind;
    }
}
