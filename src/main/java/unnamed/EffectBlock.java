/*
 * A suspend block a LaunchedEffect runs (ComposeFunctions.launchEffect).
 */
package unnamed;

public interface EffectBlock {
}
