/*
 * Marks a modifier node that carries a scope callback (ScopedNode).
 */
package unnamed;

public interface NodeFeature {
}
