/*
 * Compose's FinishComposingTextCommand: ends the input method's composing region, text unchanged.
 */
package unnamed;

public final class ClearSelection implements EditOperation {
}
