/*
 * The coroutine body that SwitchTask 1 launches (kind 0): it runs the probe.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for a launch: invoked with scope and continuation, it runs the probe and returns
 * whatever run returns.
 */
public final class ProbeJob implements Function2<Object, Object, Object> {
    public final Probe probe;
    public final byte kind;

    /**
     * The continuation passed here is not kept; invoke uses the one it receives.
     */
    public ProbeJob(Probe probe, Continuation<?> continuation, byte kind) {
        this.probe = probe;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return probe.run((Continuation<? super kotlin.Unit>) continuation);
    }
}
