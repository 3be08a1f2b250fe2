/*
 * One command of a vector path; the flags say whether it is a curve (1) and a quad (2).
 */
package unnamed;

public abstract class PathCommand {
    public final int flags;

    public PathCommand(int flags) {
        this.flags = flags;
    }
}
