/*
 * Interface joining l21 and en0 that adds a get() returning Object.
 */
package unnamed;

public interface ValueHolder extends l21, en0 {
    Object get();
}
