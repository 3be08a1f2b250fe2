/*
 * An exit transition: what it specifies.
 */
package unnamed;

public final class ExitTransitionData {
    public TransitionSpecs specs;
}
