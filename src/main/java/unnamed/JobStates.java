/*
 * Holds shared marker objects for job completion states, two EmptyState instances for false and
 * true, and a helper that unwraps boxed incomplete states.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class JobStates {

    /**
     * The strings only label the markers; each constant is one shared instance created when the
     * class loads.
     */
    public static final Symbol completingRetryState = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancelState = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealedState = new Symbol("SEALED");
    public static final EmptyState falseResult = new EmptyState(false);
    public static final EmptyState trueResult = new EmptyState(true);

    public static final Symbol completingWaitingChildrenState = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingAlreadyState = new Symbol("COMPLETING_ALREADY");

    public static final Object unwrapCompletedValue(Object obj) {
        // unwraps a boxed incomplete state; any other value is returned as is
        IncompleteStateBox box = obj instanceof IncompleteStateBox ? (IncompleteStateBox) obj : null;
        return box != null ? box.state : obj;
    }
}
