/*
 * The back stack of a controller as its navigator states reach it (navigation's NavController
 * internals, private to the library): the entries (entryStack) and their published flows, each
 * entry's save flag, the navigators and their states, the view-model stores and the back-press
 * callback. Its steps work on these fields only.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.HashMap;

public final class BackStackParent {
    public NavController graph;
    public Lifecycle.State hostState = Lifecycle.State.INITIALIZED;
    public RetainedStore viewModelHolder;
    public final MutableStateFlow visibleFlow = new MutableStateFlow(new ArrayList<>());
    public final MutableStateFlow stackFlow = new MutableStateFlow(new ArrayList<>());
    public final HashMap<BackStackEntry, Boolean> saveMap = new HashMap<>();
    public final EntryDeque entryStack = new EntryDeque();
    public final NavigatorRegistry navigatorProvider = new NavigatorRegistry();
    public NavGraphHolder graphHolder;
    public final BackPressState dispatcher = new BackPressState();
    public final HashMap<BackStackNavigator, BackStackManager> navigators = new HashMap<>();
    public BooleanCallback callback;
    /** Each entry's parent (graph) entry. */
    public final HashMap<BackStackEntry, BackStackEntry> parents = new HashMap<>();

    public BackStackParent() {
        dispatcher.parent = this;
    }

    /** The host's lifecycle state, which new entries start under. */
    public Lifecycle.State savedArgs() {
        return hostState;
    }

    /** The top entry follows the host's state; the entries below it stop at CREATED. */
    public void updateCurrent() {
        for (int i = 0; i < entryStack.size; i++) {
            BackStackEntry entry = (BackStackEntry) entryStack.get(i);
            entry.setState(i == entryStack.size - 1 ? hostState : Lifecycle.State.CREATED);
        }
    }

    /** The entries at least STARTED, bottom first. */
    public ArrayList snapshotEntries() {
        ArrayList<Object> visible = new ArrayList<>();
        for (Object entry : entryStack) {
            if (((BackStackEntry) entry).lifecycle.registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                visible.add(entry);
            }
        }
        return visible;
    }

    public void detach(BackStackEntry entry) {
        parents.remove(entry);
    }

    /** Pops entries from the top down to the one of destinationId, that one too when inclusive. */
    public void navigateTo(int destinationId, boolean inclusive, boolean saveState) {
        while (!entryStack.isEmpty()) {
            BackStackEntry top = (BackStackEntry) entryStack.get(entryStack.size - 1);
            boolean found = top.destination.id == destinationId;
            if (found && !inclusive) {
                return;
            }
            saveMap.put(top, saveState);
            unlink(this, top);
            if (found) {
                return;
            }
        }
    }

    public static void unlink(BackStackParent parent, BackStackEntry entry) {
        parent.entryStack.remove(entry);
    }

    /** Republishes the back stack and the visible entries after a change. */
    public void refresh() {
        updateCurrent();
        stackFlow.updateState(null, new ArrayList<>(entryStack));
        visibleFlow.updateState(null, snapshotEntries());
    }
}
