/*
 * A packed long position (ValueAdapter 22).
 */
package unnamed;

public final class Position {
    public final long value;

    public Position(long value) {
        this.value = value;
    }
}
