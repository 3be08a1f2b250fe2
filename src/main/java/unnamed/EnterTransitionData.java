/*
 * An enter transition: what it specifies.
 */
package unnamed;

public final class EnterTransitionData {
    public TransitionSpecs specs;
}
