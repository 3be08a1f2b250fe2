/*
 * A placeable that places its children (Compose's LookaheadCapablePlaceable): its position and the
 * measure result it last took; applyMeasure takes the result's size as its measured size.
 */
package unnamed;

public abstract class PlaceableBase extends Placeable {
    public long position;
    public LayoutNodeBase.Layer layer;

    public void prepareMeasure(long constraints) {
        this.constraints = constraints;
    }

    public void applyMeasure(LayoutNodeBase.Layer result) {
        this.layer = result;
        this.measuredSize = ((long) result.getWidth() << 32) | (result.getHeight() & 0xFFFFFFFFL);
    }
}
