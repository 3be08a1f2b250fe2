/*
 * A check that is ready or not; run does its work in a coroutine (SwitchTask 1, ProbeJob 0).
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Probe {
    boolean isReady();

    Object run(Continuation<? super Unit> continuation);
}
