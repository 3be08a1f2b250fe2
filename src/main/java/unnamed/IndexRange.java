/*
 * A range of item indexes, start to end inclusive (SwitchTask 5).
 */
package unnamed;

public final class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
