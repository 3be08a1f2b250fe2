/*
 * The scroll state whose offset Placement.computeOffset reads (SwitchTask 3).
 */
package unnamed;

public interface ScrollSpec {
    Object offsetFor(Placement placement, long delta);
}
