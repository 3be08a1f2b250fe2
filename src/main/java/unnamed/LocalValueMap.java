/*
 * The composition-local map a layout node resolves (Composer.currentLocalMap).
 */
package unnamed;

public final class LocalValueMap extends LocalMap {
    public LocalValueMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
