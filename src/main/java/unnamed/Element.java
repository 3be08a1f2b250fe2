/*
 * An element of an ExecutionContext, itself a context of one element: get finds it by key and
 * minusKey removes it.
 */
package unnamed;

public interface Element extends ExecutionContext {
    Element get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);
}
