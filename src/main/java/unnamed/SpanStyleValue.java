/*
 * The font part of a span style (SpanStyle) that a typeface is resolved from.
 */
package unnamed;

public final class SpanStyleValue {
    public FontFamilyValue fontFamily;
    public FontWeightValue fontWeight;
    public FontStyleValue fontStyle;
    public FontSynthesisValue fontSynthesis;
}
