/*
 * A frame callback under its obfuscated name: c runs with the frame time in nanoseconds.
 */
package unnamed;

public interface jc1 {
    void c(long frameTimeNanos);
}
