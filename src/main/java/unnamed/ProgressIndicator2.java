/*
 * The circular progress indicator (ProgressIndicators.circular) under the name AdminScreenContent
 * gives it.
 */
package unnamed;

public final class ProgressIndicator2 {
    private ProgressIndicator2() {
    }

    public static void indicator(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }
}
