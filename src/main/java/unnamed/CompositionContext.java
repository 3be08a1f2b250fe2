/*
 * The composition-local map a layout node resolves, under the name Composer.getCompositionContext gives it.
 */
package unnamed;

public final class CompositionContext extends LibraryValue {
    public CompositionContext(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
