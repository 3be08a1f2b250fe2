/*
 * What a new message state (SelectionState.items) is given by TextCompose.rememberStore; the real
 * SnackbarHostState keeps its own queue, so this holds nothing.
 */
package unnamed;

public final class ItemCollection {
}
