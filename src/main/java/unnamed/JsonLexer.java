/*
 * A reader of JSON text (kotlinx.serialization's StringJsonLexer) as JsonCodec asks it: nextToken
 * gives 10 (end of input) once only white space is left, else 0 (another token) past that token's
 * first character; fail reports an unexpected token.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class JsonLexer {
    public final Object source;
    public int currentPosition;

    public JsonLexer(String source) {
        this.source = source;
    }

    public int nextToken() {
        String text = (String) source;
        while (currentPosition < text.length() && Character.isWhitespace(text.charAt(currentPosition))) {
            currentPosition++;
        }
        if (currentPosition == text.length()) {
            return 10;
        }
        currentPosition++;
        return 0;
    }

    public static void fail(JsonLexer lexer, String message, int position, String hint, int defaults) {
        throw new SerializationException("Unexpected JSON token at offset " + lexer.currentPosition + ": " + message);
    }
}
