/*
 * A command offered to a locked SerialExecutor (kind 7); runs like SerialTask.
 */
package unnamed;

public final class OfferTask extends SerialTask {
    public OfferTask(byte kind) {
        super(kind);
    }
}
