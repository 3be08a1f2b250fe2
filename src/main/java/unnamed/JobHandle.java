/*
 * A coroutine's job (kotlinx Job) under the name ServerSetupContinuation's frame gives it.
 */
package unnamed;

public interface JobHandle extends kotlinx.coroutines.Job {
}
