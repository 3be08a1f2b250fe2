/*
 * The iterator of an IntSteps (Kotlin's IntProgressionIterator); hasMore is its public has-next flag.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Yields first, then first plus step, and so on, advancing next until a value equals last. hasMore
 * starts true only when the range is not empty for the sign of step.
 */
public final class StepIterator extends IntCursor {
    private final int step;
    private final int last;
    private int next;
    public boolean hasMore;

    public StepIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.next = first;
        this.hasMore = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        // With first 1, last 5 and step 2, this returns 1, 3 and 5, and clears hasMore on 5.
        if (value == last) {
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
