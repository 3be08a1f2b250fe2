/*
 * A font family (FontFamily) under the decompiled code's name.
 */
package unnamed;

public final class FontFamilyValue extends LibraryValue {
    public FontFamilyValue(Object real) {
        super(real);
    }
}
