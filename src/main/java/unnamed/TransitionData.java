/*
 * A segment of an enter/exit transition: whether it runs from one state to another.
 */
package unnamed;

public interface TransitionData {
    boolean isTransition(TransitionPhase from, TransitionPhase to);
}
