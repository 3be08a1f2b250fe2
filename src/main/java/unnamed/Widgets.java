/*
 * The shared interface pieces of TextCompose (rememberStore, randomToken, normalizeHost, ...), under
 * the name other screens call them by.
 */
package unnamed;

public abstract class Widgets extends TextCompose {
    private Widgets() {
    }
}
