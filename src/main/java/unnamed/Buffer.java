/*
 * A segment of bytes that BufferPool recycles (okio's Segment, internal to okio): its data, the
 * read position, the capacity (the pooled total on a pool's head), whether it is shared, and the
 * links of its list.
 */
package unnamed;

public final class Buffer {
    public final byte[] data;
    public int position;
    public int capacity;
    public boolean isShared;
    public Buffer next;
    public Buffer previous;

    public Buffer() {
        this(new byte[8192], 0, 0, false);
    }

    public Buffer(byte[] data, int position, int capacity, boolean isShared) {
        this.data = data;
        this.position = position;
        this.capacity = capacity;
        this.isShared = isShared;
    }
}
