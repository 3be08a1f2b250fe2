/*
 * Marks a node found by its key (PlaceholderSlot).
 */
package unnamed;

public interface TraversableByKey {
}
