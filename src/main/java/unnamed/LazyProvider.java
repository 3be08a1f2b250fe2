/*
 * The lazy holder part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class LazyProvider {
    public final ActivityValueFactory factory;

    public LazyProvider(ActivityValueFactory factory) {
        this.factory = factory;
    }
}
