/*
 * A start and an end (ValueAdapter 18), with its default.
 */
package unnamed;

public final class TimeRange {
    public static final TimeRange DEFAULT = new TimeRange(0L, 0L);
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
