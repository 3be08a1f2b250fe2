/*
 * Immutable path command for a relative move by dx and dy, passing 3 to PathCommand. Equality uses
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which matches Float.hashCode.
 */
package unnamed;

public final class RelativeMoveToCommand extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeMoveToCommand(final float dx, final float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeMoveToCommand)) {
            return false;
        }
        final RelativeMoveToCommand moveToEditGesture = (RelativeMoveToCommand)o;
        return Float.compare(this.dx, moveToEditGesture.dx) == 0 && Float.compare(this.dy, moveToEditGesture.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of dx plus the hash of dy.
        return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
    }

    @Override
    public final String toString() {
        return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
    }
}
