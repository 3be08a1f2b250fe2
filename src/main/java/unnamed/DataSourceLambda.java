/*
 * The lambda (kind 2) that a PlaceholderSlot holds for its ScopedNode.
 */
package unnamed;

public final class DataSourceLambda {
    public final byte kind;
    public ScopedNode node;

    public DataSourceLambda(byte kind) {
        this.kind = kind;
    }
}
