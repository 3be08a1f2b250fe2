/*
 * A layout node's setter (a ComposeKey kind) under ScreenContentLambda's name.
 */
package unnamed;

public final class NodeSetter extends ComposeKey {
    public NodeSetter(byte kind) {
        super(kind);
    }
}
