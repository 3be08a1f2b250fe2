/*
 * The body of StyleSlotDefaults.DefaultStyle, a composable lambda (composer, changed) that emits nothing.
 */
package unnamed;

public final class DefaultStyleContent implements BinaryLambda {
    public static final DefaultStyleContent INSTANCE = new DefaultStyleContent();

    @Override
    public Object f(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
