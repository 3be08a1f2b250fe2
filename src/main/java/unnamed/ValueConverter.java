/*
 * Converts a PackedValue to and from an animation vector (TwoWayConverter).
 */
package unnamed;

public final class ValueConverter extends LibraryValue {
    public ValueConverter(Object real) {
        super(real);
    }
}
