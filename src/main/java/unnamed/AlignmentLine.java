/*
 * A line a layout reports the position of (Compose's AlignmentLine): a horizontal line's position
 * is a y, a vertical one's an x.
 */
package unnamed;

public interface AlignmentLine {
    boolean horizontal();
}
