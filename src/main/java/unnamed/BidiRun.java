/*
 * Describes a run of text from start to end and whether it reads right-to-left, with value
 * equality over those three fields.
 */
package unnamed;

public final class BidiRun {
    public int start;
    public int end;
    public boolean isRtl;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;
        
        BidiRun that = (BidiRun) other;
        
        // Runs are equal only when start, end and direction all match.
        if (this.start == that.start &&
            this.end == that.end && 
            this.isRtl == that.isRtl) return true;

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds start, end and isRtl in that order with multiplier 31, over the same
        // fields equals compares.
        int tmp = Integer.hashCode(this.start) * 31;
        int result = CoreUtils.hashCombineInt(this.end, tmp, 31);
        return Boolean.hashCode(this.isRtl) + result;
    }

    @Override
    public final String toString() {
        int startTxt = this.start;
        int endTxt = this.end;
        boolean isRtl = this.isRtl;
        StringBuilder builder = ComposerHashing.startBuilderWithInts("BidiRun(start=", startTxt, ", end=", endTxt, ", isRtl=");
        builder.append(isRtl);
        builder.append(")");
        return builder.toString();
    }
}
