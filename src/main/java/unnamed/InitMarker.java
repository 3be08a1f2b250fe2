/*
 * The marker argument that picks ZeroInitState's zero constructor.
 */
package unnamed;

public final class InitMarker {
}
