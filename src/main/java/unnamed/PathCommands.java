/*
 * A vector path under construction (PathBuilder); nodes is the builder's node list.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * Forwards each path command to one Compose PathBuilder and exposes the builder's node list, so
 * callers issue moves, lines, curves and close in drawing order, then read nodes.
 */
public final class PathCommands {
    private final PathBuilder builder = new PathBuilder();
    /**
     * Read once at construction, after the builder field above, since fields initialize in
     * declaration order.
     */
    public final List nodes = builder.getNodes();

    public PathCommands(byte kind) {
    }

    public void moveTo(float x, float y) { builder.moveTo(x, y); }
    public void lineTo(float x, float y) { builder.lineTo(x, y); }
    public void relativeLineTo(float dx, float dy) { builder.lineToRelative(dx, dy); }
    public void horizontalTo(float x) { builder.horizontalLineTo(x); }
    public void relativeHorizontalTo(float dx) { builder.horizontalLineToRelative(dx); }
    public void verticalTo(float y) { builder.verticalLineTo(y); }
    public void relativeVerticalTo(float dy) { builder.verticalLineToRelative(dy); }
    /**
     * Each control point and the end point are offsets from the current point.
     */
    public void relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); }
    public void close() { builder.close(); }
}
