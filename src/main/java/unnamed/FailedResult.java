/*
 * A result that carries a failure cause; the one-argument constructor leaves cause null.
 */
package unnamed;

public final class FailedResult extends ResultBase {
    public Throwable cause;

    public FailedResult(int i, Throwable failure) {
        super(i);
        this.cause = failure;
    }

    public FailedResult(int i) {
        super(i);
    }
}
