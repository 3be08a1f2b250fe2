/*
 * The shared pool of writers' char buffers (kotlinx.serialization's CharArrayPool, internal to the
 * library): buffers and their total size in chars, which stays under a million.
 */
package unnamed;

public final class CharPool {
    public static final CharPool INSTANCE = new CharPool();
    public final EntryDeque buffers = new EntryDeque();
    public int size;

    public synchronized void release(char[] buffer) {
        if (size + buffer.length < 1024 * 1024) {
            size += buffer.length;
            buffers.add(buffer);
        }
    }
}
