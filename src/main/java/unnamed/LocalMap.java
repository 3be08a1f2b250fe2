/*
 * The composition-local map a layout node resolves, under ScreenContentLambda's name.
 */
package unnamed;

public abstract class LocalMap extends LibraryValue {
    protected LocalMap(Object real) {
        super(real);
    }
}
