/*
 * A coordinator as its wrapper places it (Compose's LookaheadCapablePlaceable): visible is set while
 * the wrapper places it to learn an alignment line's position.
 */
package unnamed;

public abstract class LayerBase extends PlaceableBase {
    public boolean visible;
}
