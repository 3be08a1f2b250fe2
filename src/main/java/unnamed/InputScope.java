/*
 * The coroutine scope a text input session runs in.
 */
package unnamed;

public interface InputScope {
}
