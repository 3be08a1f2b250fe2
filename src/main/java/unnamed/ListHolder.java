/*
 * The menu host part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class ListHolder {
    private final byte kind;
    public java.util.List list;

    public ListHolder(byte kind, boolean unused) {
        this.kind = kind;
    }
}
