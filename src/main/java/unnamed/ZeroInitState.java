/*
 * A ByteState built from a given byte, or from 0 when constructed with an InitMarker.
 */
package unnamed;

public final class ZeroInitState extends ByteState {
    public ZeroInitState(InitMarker marker) {
        super((byte) 0);
    }

    public ZeroInitState(byte b) {
        super(b);
    }
}
