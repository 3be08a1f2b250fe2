/*
 * The entries a NodeOwner keeps by node (Compose's MutableScatterMap).
 */
package unnamed;

public final class NodeMap extends java.util.HashMap<Object, Object> {
}
