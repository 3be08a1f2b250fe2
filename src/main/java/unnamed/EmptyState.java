/*
 * A job state with no handlers (kotlinx.coroutines' Empty, private to the library): active or new.
 */
package unnamed;

public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }
}
