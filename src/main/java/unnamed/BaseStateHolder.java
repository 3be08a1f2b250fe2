/*
 * A modifier element (ModifierNodeElement) whose create and update go by the names its subclasses give them.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public abstract class BaseStateHolder extends ModifierNodeElement<Modifier.Node> {
    public abstract Modifier.Node createSnapshot();

    public abstract void updateSnapshot(Modifier.Node node);

    @Override
    public final Modifier.Node create() {
        return createSnapshot();
    }

    @Override
    public final void update(Modifier.Node node) {
        updateSnapshot(node);
    }
}
