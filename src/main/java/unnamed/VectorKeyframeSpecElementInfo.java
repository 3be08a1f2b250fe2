/*
 * Pairs an animated vector value with its easing, and compares, hashes and prints both.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;

public final class VectorKeyframeSpecElementInfo {
    public AnimationVector vectorValue;
    public Easing easing;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VectorKeyframeSpecElementInfo)) return false;

        VectorKeyframeSpecElementInfo that = (VectorKeyframeSpecElementInfo) other;
        
        if (KeyUtils.equalsNullable(this.vectorValue, that.vectorValue) && 
            KeyUtils.equalsNullable(this.easing, that.easing)) return true;
        
        return false;        
    }

    @Override
    public final int hashCode() {
        int hash = this.vectorValue.hashCode();
        // Multiplies by 31 twice: a vector hash of 2 and an easing hash of 5 give (5 + 2*31)*31 =
        // 2077.
        return (this.easing.hashCode() + hash * 31) * 31;
    }

    @Override
    public final String toString() {
        AnimationVector sharedState = this.vectorValue;
        Easing easing = this.easing;
        // The arcMode part of the text is fixed and not taken from any field.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + sharedState + ", easing=" + easing + ", arcMode=ArcMode(value=0))";
    }
}
