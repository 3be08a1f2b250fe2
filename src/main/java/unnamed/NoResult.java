/*
 * The Unit a composable item body returns, under the name DestinationItemRenderer gives it.
 */
package unnamed;

public final class NoResult {
    private NoResult() {
    }

    public static final Object INSTANCE = kotlin.Unit.INSTANCE;
}
