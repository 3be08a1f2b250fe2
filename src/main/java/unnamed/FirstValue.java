/*
 * The first value of a StateHolder, compared by equality.
 */
package unnamed;

public interface FirstValue {
}
