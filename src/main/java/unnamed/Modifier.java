/*
 * A Compose Modifier under the name ProgressIndicator gives it: every UiModifier is one.
 */
package unnamed;

public interface Modifier extends androidx.compose.ui.Modifier {
}
