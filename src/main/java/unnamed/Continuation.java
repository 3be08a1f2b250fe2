/*
 * Kotlin's Continuation, under the name the suspend frames of this package use.
 */
package unnamed;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
