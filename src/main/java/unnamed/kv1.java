/*
 * The composition-local map a layout node resolves (CompositionLocalMap), as lo0.l returns it.
 */
package unnamed;

public final class kv1 extends LibraryValue {
    public kv1(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
