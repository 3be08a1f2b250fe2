/*
 * The ints from first to last by step (Kotlin's IntRange, built as an IntSteps).
 */
package unnamed;

public final class IntSpan extends IntSteps {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
