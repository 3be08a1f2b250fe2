/*
 * A float opacity restored by ValueAdapter 20.
 */
package unnamed;

public final class Opacity {
    public float val;
}
