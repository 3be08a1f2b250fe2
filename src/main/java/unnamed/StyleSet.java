/*
 * Four restored styles, as ValueAdapter 14 rebuilds them (face, zone, modifier, style).
 */
package unnamed;

public final class StyleSet {
    public Offset face;
    public Offset zone;
    public Offset modifier;
    public Offset style;
}
