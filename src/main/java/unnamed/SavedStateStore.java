/*
 * The saved-state bundle part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class SavedStateStore {
    private final byte kind;

    public SavedStateStore(byte kind) {
        this.kind = kind;
    }
}
