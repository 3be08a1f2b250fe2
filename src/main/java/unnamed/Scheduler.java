/*
 * Schedules a step after the given delay (SuspendResumeCallback re-enters it).
 */
package unnamed;

public interface Scheduler {
    Object schedule(float delay, ContinuationBase continuation);
}
