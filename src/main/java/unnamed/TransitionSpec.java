/*
 * The easing spec an enter or exit transition gives for its fade.
 */
package unnamed;

public final class TransitionSpec {
    public Object interpolator;
}
