/*
 * A font weight (FontWeight) under the decompiled code's name: NORMAL, and ACCENT for emphasised labels.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeightValue extends LibraryValue {
    public static final FontWeightValue NORMAL = new FontWeightValue(FontWeight.Companion.getNormal());
    public static final FontWeightValue ACCENT = new FontWeightValue(FontWeight.Companion.getMedium());

    public FontWeightValue(FontWeight real) {
        super(real);
    }
}
