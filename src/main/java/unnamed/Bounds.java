/*
 * An int value restored by ValueAdapter 19, with its default.
 */
package unnamed;

public final class Bounds {
    public static final Bounds DEFAULT = new Bounds(0);
    public final int value;

    public Bounds(int value) {
        this.value = value;
    }
}
