/*
 * A font weight (FontWeight) under the decompiled code's name.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeightSpec extends LibraryValue {
    public static final FontWeightSpec MEDIUM = new FontWeightSpec(FontWeight.Companion.getMedium());

    public FontWeightSpec(FontWeight real) {
        super(real);
    }
}
