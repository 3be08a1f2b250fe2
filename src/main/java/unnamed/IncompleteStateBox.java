/*
 * A boxed incomplete job state (kotlinx.coroutines' IncompleteStateBox, private to the library).
 */
package unnamed;

public final class IncompleteStateBox {
    public Object state;
}
