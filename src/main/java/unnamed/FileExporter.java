/*
 * Writes an export's data (DataActionTask variant 0): bytes as they are, anything else as its
 * UTF-8 text.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileExporter {
    public static void write(Object data, OutputStream out) throws IOException {
        out.write(data instanceof byte[] ? (byte[]) data : String.valueOf(data).getBytes(StandardCharsets.UTF_8));
    }
}
