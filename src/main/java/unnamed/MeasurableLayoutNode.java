/*
 * Measurable layout node contract exposing its chain, owner and root, plus invalidation and layout
 * requests.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

public interface MeasurableLayoutNode extends Measurable {
    void attach(DataSourceLambda lambda);

    NodeChain getNode();

    Owner getOwner();

    MeasurableLayoutNode getRoot();

    void invalidate();

    int layoutId();

    void markDirty();

    void requestLayout();
}
