/*
 * The base of a context element (AbstractCoroutineContextElement): key is set by the subclass.
 */
package unnamed;

public abstract class ContextElementBase {
    public ContextKey key;

    public ContextElementBase(int flags) {
    }
}
