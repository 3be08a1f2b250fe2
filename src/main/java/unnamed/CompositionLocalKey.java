/*
 * A composition local the composer reads its own way (a LocalKey), under the name
 * ProgressIndicator gives it.
 */
package unnamed;

public interface CompositionLocalKey extends LocalKey {
}
