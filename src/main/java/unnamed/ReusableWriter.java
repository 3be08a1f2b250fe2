/*
 * A text writer over a pooled char buffer (kind 6; kotlinx.serialization's JsonToStringWriter):
 * write appends, growing the buffer, toString gives the text, release hands the buffer back to
 * CharPool.
 */
package unnamed;

import java.util.Arrays;

public final class ReusableWriter {
    private final byte kind;
    public char[] buffer;
    public int size;

    public ReusableWriter(byte kind) {
        this.kind = kind;
    }

    public void write(String text) {
        if (size + text.length() > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, size + text.length()));
        }
        text.getChars(0, text.length(), buffer, size);
        size += text.length();
    }

    @Override
    public String toString() {
        return new String(buffer, 0, size);
    }

    public void release() {
        CharPool.INSTANCE.release(buffer);
    }
}
