/*
 * What a NodeCreator builds a node from.
 */
package unnamed;

public interface NodeSpec {
}
