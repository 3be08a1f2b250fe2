/*
 * Resolves a typeface from a family, weight, style and synthesis (the font family resolver).
 */
package unnamed;

public interface FontResolver {
    Object resolve(FontFamilyValue family, FontWeightValue weight, FontStyleValue style, FontSynthesisValue synthesis);
}
