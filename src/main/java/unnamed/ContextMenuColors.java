/*
 * Value holder for the five colors of a context menu, stored as packed longs: background, text and
 * icon, plus the disabled text and disabled icon colors. It provides equality, hashing and a
 * readable string form over all five.
 */
package unnamed;

public final class ContextMenuColors {
    public long backgroundColor;
    public long textColor;
    public long iconColor;
    public long disabledTextColor;
    public long disabledIconColor;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ContextMenuColors)) return false;
        
        long backgroundColor = this.backgroundColor;
        ContextMenuColors that = (ContextMenuColors) other;
        int seed = ColorUtils.SEED;
        
        // Two instances are equal only when ColorComparator.sameColor holds for each of the five
        // fields pairwise.
        if (ColorComparator.sameColor(backgroundColor, that.backgroundColor) &&
            ColorComparator.sameColor(this.textColor, that.textColor) && 
            ColorComparator.sameColor(this.iconColor, that.iconColor) && 
            ColorComparator.sameColor(this.disabledTextColor, that.disabledTextColor) && 
            ColorComparator.sameColor(this.disabledIconColor, that.disabledIconColor)) return true;

        return false;        
    }

    @Override
    public final int hashCode() {
        long backgroundColor = this.backgroundColor;
        int seed = ColorUtils.SEED;
        // The hash chains the five colors in field order with multiplier 31, starting from
        // Long.hashCode of the background; the last color is added without a further multiply.
        int tmp = Long.hashCode(backgroundColor) * 31;
        tmp = CoreUtils.hashCombineLong(this.textColor, tmp, 31);
        tmp = CoreUtils.hashCombineLong(this.iconColor, tmp, 31);
        tmp = CoreUtils.hashCombineLong(this.disabledTextColor, tmp, 31);
        return Long.hashCode(this.disabledIconColor) + tmp;
    }

    @Override
    public final String toString() {
        // Each color is formatted with ColorUtils.toColorString, producing text of the form
        // ContextMenuColors(backgroundColor=…, textColor=…, …, disabledIconColor=…).
        String backgroundTxt = ColorUtils.toColorString(this.backgroundColor);
        String textTxt = ColorUtils.toColorString(this.textColor);
        String iconTxt = ColorUtils.toColorString(this.iconColor);
        String disabledTextTxt = ColorUtils.toColorString(this.disabledTextColor);
        String disabledIconTxt = ColorUtils.toColorString(this.disabledIconColor);
        StringBuilder builder = ComposerHashing.startBuilder("ContextMenuColors(backgroundColor=", backgroundTxt, ", textColor=", textTxt, ", iconColor=");
        ComposerHashing.appendParts(builder, iconTxt, ", disabledTextColor=", disabledTextTxt, ", disabledIconColor=");
        return ComposerHashing.appendAndFinish(builder, disabledIconTxt, ")");
    }
}
