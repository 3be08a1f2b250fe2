/*
 * The circular progress indicator (ProgressIndicators.circular) under the name AdminScreenContent
 * gives it.
 */
package unnamed;

public final class CircularProgress {
    private CircularProgress() {
    }

    public static void indicator(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }

    /** An arc of the circular indicator, inset by half the stroke (material3's drawCircularIndicator). */
    public static void drawArc(DrawingScope scope, float startAngle, float sweep, long color, StrokeStyle stroke) {
        scope.drawArc(startAngle, sweep, color, stroke);
    }
}
