/*
 * The key of an element of an ExecutionContext.
 */
package unnamed;

public interface ContextKey {
}
