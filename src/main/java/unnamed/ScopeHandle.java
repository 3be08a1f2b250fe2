/*
 * A coroutine scope remembered in composition (rememberCoroutineScope).
 */
package unnamed;

public final class ScopeHandle extends LibraryValue {
    public ScopeHandle(Object real) {
        super(real);
    }
}
