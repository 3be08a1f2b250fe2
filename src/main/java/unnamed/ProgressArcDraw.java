/*
 * Draws a circular progress indicator inside a saved, rotated canvas. One arc covers the current
 * progress, and the remaining arc is separated from it by a gap on each side. The whole drawing is
 * rotated by the sum of two animated angles.
 */
package unnamed;

import kotlin.Unit;

public final class ProgressArcDraw implements BooleanCallback {
    public AnimationHolder progress;
    public boolean clockwise;
    public float startOffset;
    public float sweepOffset;
    public AnimationHolder startAngleState;
    public AnimationHolder endAngleState;
    public long startColor;
    public StrokeStyle stroke;
    public long trackColor;

    @Override
    public final Object invoke(Object obj) {
        float offset;
        float sweep = ((Number) this.progress.valueState.getValue()).floatValue() * 360.0f;
        // The packed size holds one float in its high 32 bits and one in its low; sweepOffset is
        // added only when clockwise is set and the low float does not exceed the high one.
        if (!this.clockwise || Float.intBitsToFloat((int) (((DrawingScope) obj).size() & 4294967295L)) > Float.intBitsToFloat((int) (((DrawingScope) obj).size() >> 32))) {
            offset = this.startOffset;
        } else {
            offset = this.startOffset + this.sweepOffset;
        }
        // converts the offset into degrees of the circle's circumference
        float gapAngle = offset / ((float) (((DrawingScope) obj).toDp(Float.intBitsToFloat((int) (((DrawingScope) obj).size() >> 32))) * 3.141592653589793d)) * 360.0f;
        float rotation = ((Number) this.startAngleState.valueState.getValue()).floatValue() + ((Number) this.endAngleState.valueState.getValue()).floatValue();
        DrawingScope scope = (DrawingScope) obj;
        long center = scope.center();
        DrawingContext drawContext = scope.drawContext();
        long previousSize = drawContext.size();
        drawContext.canvas().save();
        try {
            ((DrawingTransform) drawContext.transform).rotate(rotation, center);
            // The gap is capped at the sweep. With a sweep of 90 and a gap of 11.46, the remainder
            // starts at 101.46 and spans 247.08, leaving the gap on both sides; at zero progress
            // it is a full 360 circle.
            CircularProgress.drawArc(scope, sweep + Math.min(sweep, gapAngle), (360.0f - sweep) - (Math.min(sweep, gapAngle) * 2.0f), this.trackColor, this.stroke);
            CircularProgress.drawArc(scope, 0.0f, sweep, this.startColor, this.stroke);

            return Unit.INSTANCE;
        } finally {
            // The transform is restored even if drawing throws, so the rotation does not carry
            // over to later drawing.
            ComposerHashing.restoreTransform(drawContext, previousSize);
        }
    }
}
