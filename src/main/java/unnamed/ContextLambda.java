/*
 * Merged context lambdas; kind 10 is CoroutineDispatcherBase.KEY's safe cast: the element when it
 * is a dispatcher, else null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContextLambda implements Function1<Object, Object> {
    private final byte kind;

    public ContextLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return element instanceof CoroutineDispatcherBase ? element : null;
    }
}
