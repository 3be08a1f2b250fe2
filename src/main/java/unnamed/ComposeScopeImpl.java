/*
 * The layout node's constructor (ComposeUiNode.Constructor) under the name ProgressIndicator gives it.
 */
package unnamed;

public final class ComposeScopeImpl {
    private ComposeScopeImpl() {
    }

    public static final UiNodeConstructor INSTANCE = UiNodeConstructor.CONSTRUCTOR;
}
