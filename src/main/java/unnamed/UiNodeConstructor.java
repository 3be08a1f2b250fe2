/*
 * The layout-node factory (ComposeUiNode.Constructor) the code names before emitting a node;
 * Composer.createNode uses the same factory.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class UiNodeConstructor extends LibraryValue {
    public static final UiNodeConstructor CONSTRUCTOR = new UiNodeConstructor(ComposeUiNode.Companion.getConstructor());

    public static final UiNodeConstructor INSTANCE = CONSTRUCTOR;
    public static final UiNodeConstructor instance = CONSTRUCTOR;

    public UiNodeConstructor(Function0<?> real) {
        super(real);
    }
}
