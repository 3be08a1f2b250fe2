/*
 * The holder of the FloatPairState that FloatPairSetter writes.
 */
package unnamed;

public final class FloatTarget {
    public FloatPairState state;
}
