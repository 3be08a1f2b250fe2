/*
 * The owner of a suspended step that OwnerContinuation resumes: runStep re-enters it with the frame.
 */
package unnamed;

public interface StateMachine {
    Object runStep(ContinuationBase continuation);
}
