/*
 * The colours of a context menu (container and content, packed).
 */
package unnamed;

public final class ColorContextMenu {
    public long container;
    public long content;
}
