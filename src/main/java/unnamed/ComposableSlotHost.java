/*
 * A host composable that AdminScreenContent 3 shows after its content, handing it the action that
 * clears the host state.
 */
package unnamed;

public interface ComposableSlotHost {
    void show(Action action, Composer composer, int changed);
}
