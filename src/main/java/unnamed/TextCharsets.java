/*
 * Kotlin's kotlin.text.Charsets under the name the app's Java code gives it; DEFAULT is UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
