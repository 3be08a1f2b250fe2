/*
 * Wraps a sequence so that it can be iterated only once.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Sequence {
    public AtomicReference sequenceRef;

    @Override
    public final Iterator iterator() {
        // getAndSet clears the reference atomically, so only one caller, even across threads,
        // receives the inner iterator; every later call reaches Assertions.fail.
        Sequence sequence = (Sequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Assertions.fail("This sequence can be consumed only once.");
        return null;
    }
}
