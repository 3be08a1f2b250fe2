/*
 * kotlinx.coroutines' MutableStateFlow as the navigator state's copy calls it: updateState(expected,
 * value), named like the flow's internal one, sets the value when expected is null and otherwise only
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

    public boolean updateState(Object expected, Object value) {
        if (expected == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expected, value);
    }
}
