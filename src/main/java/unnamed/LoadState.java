/*
 * Where a screen's load stands: running (loading) and the error of the last attempt, or null.
 */
package unnamed;

public final class LoadState {
    public final boolean loading;
    public final Throwable error;

    public LoadState(boolean loading, Throwable error) {
        this.loading = loading;
        this.error = error;
    }
}
