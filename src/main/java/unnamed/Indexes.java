/*
 * Search in a lazy list's intervals (SwitchTask 5).
 */
package unnamed;

public final class Indexes {
    private Indexes() {
    }

    /** The position in intervals of the Chunk that holds index (binary search on start). */
    public static int find(int index, ItemVector intervals) {
        int low = 0;
        int high = intervals.size - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (((Chunk) intervals.content[middle]).start <= index) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }
}
