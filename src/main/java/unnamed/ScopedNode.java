/*
 * A modifier node that only holds a ScopeCallback in dataSource.
 */
package unnamed;

public final class ScopedNode extends ModifierNodeBase implements NodeFeature {
    public ScopeCallback dataSource;
}
