/*
 * The saved-state owner part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class OwnerHolder {
    private final byte kind;
    public Object owner;

    public OwnerHolder(byte kind) {
        this.kind = kind;
    }
}
