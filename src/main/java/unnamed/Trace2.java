/*
 * The layout-node factory (ComposeUiNode.Constructor) the code names before emitting a node;
 * Composer.createNode uses the same factory.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class Trace2 extends LibraryValue {
    public static final Trace2 CONSTRUCTOR = new Trace2(ComposeUiNode.Companion.getConstructor());

    public static final Trace2 INSTANCE = CONSTRUCTOR;
    public static final Trace2 instance = CONSTRUCTOR;

    public Trace2(Function0<?> real) {
        super(real);
    }
}
