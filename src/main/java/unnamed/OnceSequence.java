/*
 * Wraps a sequence so that it can be iterated only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
    public AtomicReference sequenceRef;

    @Override
    public final Iterator iterator() {
        // getAndSet clears the reference atomically, so only one caller, even across threads,
        // receives the inner iterator; every later call reaches Assertions.fail.
        ItemSequence sequence = (ItemSequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Assertions.fail("This sequence can be consumed only once.");
        return null;
    }
}
