/*
 * A step a navigator state runs after the controller's bookkeeping (kind 26: the state's own pop,
 * navigation's NavigatorState.pop, which drops entry and every entry above it from the published
 * back stack).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeferredAction implements Runnable {
    private final byte kind;
    public BackStackManager manager;
    public BackStackEntry entry;

    public DeferredAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (manager.backStackStore) {
            List<?> entries = (List<?>) manager.entriesFlow.getValue();
            int index = entries.indexOf(entry);
            manager.entriesFlow.updateState(null, new ArrayList<>(index < 0 ? entries : entries.subList(0, index)));
        }
    }
}
