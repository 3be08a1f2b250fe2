/*
 * The saved-state controller part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class RegistryHolder {
    private final byte kind;
    public Registry registry;
    public Owner owner;

    public RegistryHolder(byte kind) {
        this.kind = kind;
    }
}
