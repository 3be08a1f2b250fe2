/*
 * NodeUpdater under the name CreateAdminScreenKt gives it: set(key, composer, value) sets a
 * property of the layout node being emitted; commit follows the composite key and has nothing
 * left to do. createLexer makes JsonCodec's lexer.
 */
package unnamed;

public final class ComposerUpdates extends NodeUpdater {
    private ComposerUpdates() {
    }

    public static void commit(Composer composer) {
    }

    /** commit under the name AdminScreenContent gives it. */
    public static void finishUpdates(Composer composer) {
    }

    /** commit under the name RenderAction gives it. */
    public static void sync(Composer composer) {
    }

    /** A lexer of JSON text for JsonCodec (kotlinx.serialization's StringJsonLexer). */
    public static JsonLexer createLexer(JsonCodec json, String source) {
        return new JsonLexer(source);
    }
}
