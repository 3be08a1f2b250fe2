/*
 * The shared state that KeyCombiner combines: a type with no members
 * that the code calls.
 */
package unnamed;

public final class SharedState {
}
