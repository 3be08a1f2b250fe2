/*
 * The third value of a StateHolder, compared by identity.
 */
package unnamed;

public interface ThirdValue {
}
