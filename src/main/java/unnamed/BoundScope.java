/*
 * A coroutine scope under the name OverviewScreenLambda gives the overview's: every member goes to
 * the real scope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class BoundScope implements CoroutineScope {
    private final CoroutineScope scope;

    public BoundScope(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
