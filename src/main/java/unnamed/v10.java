/*
 * Kotlin's Continuation, under its shortened name.
 */
package unnamed;

public interface v10<T> extends kotlin.coroutines.Continuation<T> {
}
