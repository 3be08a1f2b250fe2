/*
 * A one-argument lambda (kotlin Lambda of the given arity) whose invoke goes by the name its subclass gives it (resolveTransition).
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class ComposableLambdaBase extends Lambda<Object> implements BooleanCallback {
    public ComposableLambdaBase(int arity) {
        super(arity);
    }

    public abstract Object resolveTransition(Object arg);

    @Override
    public final Object invoke(Object arg) {
        return resolveTransition(arg);
    }
}
