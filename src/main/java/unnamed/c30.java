/*
 * A coroutine scope (kotlinx CoroutineScope) under the decompiled code's obfuscated name: wraps the
 * scope of a composition (rememberCoroutineScope) that screens launch their loads into.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class c30 implements CoroutineScope {
    private final CoroutineScope scope;

    public c30(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
