/*
 * A theme value the code reads through Composer.consume, under the name AdminPanelContent gives
 * its key (a LocalKey, ThemeProviderKt.localTheme).
 */
package unnamed;

public interface CompositionLocal extends LocalKey {
}
