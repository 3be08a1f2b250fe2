/*
 * A node that a NodeCreator made.
 */
package unnamed;

public interface NodeHandle {
}
