/*
 * A Disposable whose dispose does nothing, so calling it has no effect.
 */
package unnamed;

public final class NoOpDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
