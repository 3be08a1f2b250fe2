/*
 * A state that holds one byte, fixed when it is made (ZeroInitState gives 0).
 */
package unnamed;

public class ByteState {
    public final byte value;

    public ByteState(byte value) {
        this.value = value;
    }
}
