/*
 * The last first value that FloatPairSetter wrote.
 */
package unnamed;

public final class PairBinding {
    public float value;
}
