/*
 * A boxed unsigned int (kotlin.UInt): the bits in data.
 */
package unnamed;

public final class UIntValue {
    public int data;
}
