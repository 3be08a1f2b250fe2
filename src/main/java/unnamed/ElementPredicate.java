/*
 * A predicate over one element (kotlin's (E) -> Boolean): invoke returns a Boolean.
 */
package unnamed;

public interface ElementPredicate extends ValueListener {
}
