/*
 * NodeHost that reports the stored index, count, attributes and node. On update it runs placer
 * against the host node's outer placement scope.
 */
package unnamed;

import java.util.Map;

public final class ScreenNavigator implements NodeHost {
    public int index;
    public int count;
    public Map attributes;
    public BooleanCallback node;
    public LayoutState layoutState;
    public ScreenHost host;
    public BooleanCallback placer;

    @Override
    public final Map attributes() {
        return attributes;
    }

    @Override
    public final void update() {
        BooleanCallback placer = this.placer;
        ScreenNode screenNode = host.node;
        // In lookahead layout the outer node's lookahead scope is used; if that node has no
        // lookahead, the regular placementScope is used instead.
        if (this.layoutState.isLookahead()) {
            RenderNode lookahead = screenNode.chain.outer.lookahead;
            if (lookahead != null) {
                placer.invoke(lookahead.placementScope);
                return;
            }
        }
        placer.invoke(screenNode.chain.outer.placementScope);
    }

    @Override
    public final int count() {
        return count;
    }

    @Override
    public final BooleanCallback getNode() {
        return node;
    }

    @Override
    public final int getIndex() {
        return index;
    }
}
