/*
 * Tracks an eased motion whose angle runs from 0 to π/2 as the position advances. updateProgress
 * turns a position into sinAngle and cosAngle through easeTable. The two velocity getters read
 * those angles back as a direction vector scaled to speed.
 */
package unnamed;

public final class EasingMotion {
    public float cosAngle;
    public float damping;
    public float direction;
    public float drag;
    public float endPosition;
    public float[] easeTable;
    public float lastPosition;
    public float mass;
    public float maxScale;
    public float minScale;
    public float radius;
    public float range;
    public float sinAngle;
    public float speed;
    public float startPosition;
    public boolean isSettled;
    public float velocity;
    public float offset;

    public final float getVelocityX() {
        float x = this.mass * this.cosAngle;
        float y = -this.drag * this.sinAngle;
        // The vector (mass·cos, −drag·sin) is normalised to length speed, and direction then flips
        // its sign; getVelocityY uses the same scale.
        float scale = this.speed / (float) Math.hypot(x, y);
        return x * this.direction * scale;
    }

    public final float getVelocityY() {
        float x = this.mass * this.cosAngle;
        float y = -this.drag * this.sinAngle;
        float scale = this.speed / (float) Math.hypot(x, y);
        return y * this.direction * scale;
    }

    public final void updateProgress(float position) {
        // With direction −1, distance is measured back from endPosition, otherwise forward from
        // startPosition.
        float distance = this.direction == -1.0f ? this.endPosition - position : position - this.startPosition;
        float progress = distance * this.range;
        float eased = 0.0f;
        if (!(progress <= 0.0f)) {
            eased = 1.0f;
            if (!(progress >= 1.0f)) {
                // interpolate between the two neighbouring entries of the easing table
                float scaled = progress * 100.0f;
                int i = (int) scaled;
                float[] table = this.easeTable;
                float low = table[i];
                eased = ((scaled - i) * (table[i + 1] - low)) + low;
            }
        }
        double angle = eased * 1.5707964f;
        this.sinAngle = (float) Math.sin(angle);
        this.cosAngle = (float) Math.cos(angle);
    }
}
