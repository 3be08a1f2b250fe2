/*
 * A destination of a navigator (navigation's NavDestination(navigator)): it takes the navigator's
 * name.
 */
package unnamed;

public final class DefaultDestination extends NavDestination {
    public DefaultDestination(BackStackNavigator navigator) {
        navigatorName = navigator.getClass().getName();
    }
}
