/*
 * A vector icon (ImageVector) under the decompiled code's name.
 */
package unnamed;

public final class ImageSlot extends LibraryValue {
    public ImageSlot(androidx.compose.ui.graphics.vector.ImageVector real) {
        super(real);
    }
}
