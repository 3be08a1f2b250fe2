/*
 * kotlinx.coroutines' MutableStateFlow as the navigator state's copy calls it: i(expected, value) is
 * the flow's internal updateState, which sets the value when expected is null and otherwise only
 * while the value is still expected. The real flow holds the value.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFlow {
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> flow;

    public MutableStateFlow(Object value) {
        this.flow = StateFlowKt.MutableStateFlow(value);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public boolean i(Object expected, Object value) {
        if (expected == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expected, value);
    }
}
