/*
 * Keeps one navigator's view of a shared back stack in sync with the owning controller's parent.
 * push appends to entriesFlow. popUpTo marks entries as in transition in visibleEntries and calls
 * popWithState. popWithState records the save flag in saveMap and unlinks the entry, or hands it
 * to a graph holder. pop later reads that flag, then either republishes the stack or tears the
 * entry down. Calls for an entry whose navigator is not currentNavigator are forwarded to the
 * manager registered for that navigator in the parent's navigators map.
 */
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.ViewModelStore;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

public final class BackStackManager {
    public SavedStateStore backStackStore;
    public BackStackFlows backStackState;
    public MutableStateFlow entriesFlow;
    /**
     * When true, pop of an entry still on entryStack returns without republishing any state.
     */
    public boolean isSaving;
    public BackStackNavigator currentNavigator;
    public BackStackFlows visibleStateFlow;
    /**
     * Set of entries in transition: popUpTo adds to it, and pop removes from it.
     */
    public MutableStateFlow visibleEntries;
    public NavController owner;

    public final void push(BackStackEntry backStackEntry) {
        backStackEntry.getClass();
        // The read-modify-write of entriesFlow runs under this lock, so concurrent pushes cannot
        // drop each other's entry.
        synchronized (backStackStore) {
            MutableStateFlow entries = this.entriesFlow;
            entries.updateState(null, CollectionUtils.plus((Collection) entries.getValue(), backStackEntry));
        }
    }

    public final BackStackEntry createEntry(NavDestination navDestination, Bundle bundle) {
        BackStackParent backStackParent = this.owner.parent;
        backStackParent.getClass();
        // Combines the parent's graph entries, saved arguments and view model holder with the
        // given destination and arguments.
        return BackStackEntry.create(backStackParent.graph.visibleEntries, navDestination, bundle, backStackParent.savedArgs(), backStackParent.viewModelHolder);
    }

    public final void pop(BackStackEntry backStackEntry) {
        backStackEntry.getClass();
        BackStackParent backStackParent = this.owner.parent;
        MutableStateFlow mutableStateFlow = backStackParent.visibleFlow;
        String key = backStackEntry.id;
        // The save flag is read before the saveMap entry is removed, because removing it first
        // would always give false.
        boolean saveState = KeyUtils.equalsSafe(backStackParent.saveMap.get(backStackEntry), Boolean.TRUE);
        MutableStateFlow transitions = this.visibleEntries;
        transitions.updateState(null, ListUtils.minus((Set) transitions.getValue(), backStackEntry));
        backStackParent.saveMap.remove(backStackEntry);
        EntryDeque entryDeque = backStackParent.entryStack;
        // An entry still on the stack is kept alive; only the published flows are refreshed.
        if (entryDeque.contains(backStackEntry)) {
            if (this.isSaving) {
                return;
            }
            backStackParent.updateCurrent();
            MutableStateFlow mutableStateFlow2 = backStackParent.stackFlow;
            ArrayList arrayList = new ArrayList(entryDeque);
            mutableStateFlow2.getClass();
            mutableStateFlow2.updateState(null, arrayList);
            ArrayList snapshot = backStackParent.snapshotEntries();
            mutableStateFlow.getClass();
            mutableStateFlow.updateState(null, snapshot);
            return;
        }
        backStackParent.detach(backStackEntry);
        // Only entries that have reached at least CREATED are moved to DESTROYED.
        if (backStackEntry.lifecycle.registry.currentState.compareTo(LifecycleState.CREATED) >= 0) {
            backStackEntry.setState(LifecycleState.DESTROYED);
        }
        // the view model store is kept while another entry with the same id is still on the stack
        boolean idStillUsed = false;
        if (!entryDeque.isEmpty()) {
            Iterator it = entryDeque.iterator();
            while (it.hasNext()) {
                if (KeyUtils.equalsSafe(((BackStackEntry) it.next()).id, key)) {
                    idStillUsed = true;
                    break;
                }
            }
        }
        // The store is cleared only when neither a remaining entry with the same id nor a save
        // request keeps it.
        if (!idStillUsed && !saveState) {
            RetainedStore retainedStore = backStackParent.viewModelHolder;
            if (retainedStore != null) {
                key.getClass();
                ViewModelStore viewModelStore = (ViewModelStore) retainedStore.stores.remove(key);
                if (viewModelStore != null) {
                    viewModelStore.clear();
                }
            }
        }
        backStackParent.updateCurrent();
        ArrayList snapshot = backStackParent.snapshotEntries();
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, snapshot);
    }

    public final void popWithState(BackStackEntry backStackEntry, boolean saveState) {
        backStackEntry.getClass();
        BackStackParent backStackParent = this.owner.parent;
        // The fence publishes the action's manager and entry fields before the action is handed on
        // or run.
        DeferredAction commitPop = new DeferredAction((byte) 26);
        commitPop.manager = this;
        commitPop.entry = backStackEntry;
        VarHandle.storeStoreFence();
        backStackParent.getClass();
        BackStackNavigator navigator = backStackParent.navigatorProvider.getNavigator(backStackEntry.destination.navigatorName);
        Boolean saveValue = Boolean.valueOf(saveState);
        // Stored so that pop, reached later for this entry, knows whether to keep its view model
        // store.
        backStackParent.saveMap.put(backStackEntry, saveValue);
        if (navigator.equals(this.currentNavigator)) {
            NavGraphHolder navGraphHolder = backStackParent.graphHolder;
            if (navGraphHolder != null) {
                navGraphHolder.dispatchPop(backStackEntry);
                commitPop.run();
                return;
            }
            EntryDeque entryDeque = backStackParent.entryStack;
            int index = entryDeque.indexOf(backStackEntry);
            // An entry not on entryStack is ignored, and commitPop never runs.
            if (index < 0) {
                backStackEntry.toString();
                return;
            }
            int next = index + 1;
            if (next != entryDeque.size) {
                // If entries sit above the popped one, navigation first pops up to and including
                // the entry just above it.
                backStackParent.navigateTo(((BackStackEntry) entryDeque.get(next)).destination.id, true, false);
            }
            BackStackParent.unlink(backStackParent, backStackEntry);
            commitPop.run();
            backStackParent.dispatcher.flush();
            backStackParent.refresh();
            return;
        }
        Object obj = backStackParent.navigators.get(navigator);
        // Throws if no manager is registered for that navigator.
        obj.getClass();
        ((BackStackManager) obj).popWithState(backStackEntry, saveState);
    }

    public final void popUpTo(BackStackEntry backStackEntry, boolean saveState) {
        backStackEntry.getClass();
        BackStackFlows backStackFlows = this.backStackState;
        MutableStateFlow transitions = this.visibleEntries;
        Iterable inProgress = (Iterable) transitions.getValue();
        // If the entry is already in transition, it is popped again only while it is still in
        // backStackFlows.entries; otherwise the call returns.
        if (!(inProgress instanceof Collection) || !((Collection) inProgress).isEmpty()) {
            for (BackStackEntry entry : (Iterable<BackStackEntry>) inProgress) {
                if (entry == backStackEntry) {
                    // an entry already in progress is only popped again while it is still on the back stack
                    Iterable stack = (Iterable) backStackFlows.entries.getValue();
                    if (!(stack instanceof Collection) || !((Collection) stack).isEmpty()) {
                        Iterator it = stack.iterator();
                        do {
                            if (!it.hasNext()) {
                                return;
                            }
                        } while ((BackStackEntry) it.next() != backStackEntry);
                        break;
                    }
                    return;
                }
            }
        }
        transitions.updateState(null, ListUtils.plus((Set) transitions.getValue(), backStackEntry));
        MutableStateFlow mutableStateFlow = backStackFlows.entries;
        MutableStateFlow mutableStateFlow2 = backStackFlows.entries;
        List list = (List) mutableStateFlow.getValue();
        ListIterator listIterator = list.listIterator(list.size());
        BackStackEntry previousEntry = null;
        // Scans from the end for the nearest other entry placed below the target; for [A, B, C]
        // popping C, B has lastIndexOf 1 < 2, so both C and B are marked in transition.
        while (listIterator.hasPrevious()) {
            BackStackEntry candidate = (BackStackEntry) listIterator.previous();
            if (!KeyUtils.equalsSafe(candidate, backStackEntry) && ((List) mutableStateFlow2.getValue()).lastIndexOf(candidate) < ((List) mutableStateFlow2.getValue()).lastIndexOf(backStackEntry)) {
                previousEntry = candidate;
                break;
            }
        }
        if (previousEntry != null) {
            transitions.updateState(null, ListUtils.plus((Set) transitions.getValue(), previousEntry));
        }
        popWithState(backStackEntry, saveState);
    }

    public final void onEntryRemoved(BackStackEntry backStackEntry) {
        backStackEntry.getClass();
        BackStackParent backStackParent = this.owner.parent;
        backStackParent.getClass();
        BackStackNavigator navigator = backStackParent.navigatorProvider.getNavigator(backStackEntry.destination.navigatorName);
        if (navigator.equals(this.currentNavigator)) {
            // With a callback set, the entry is passed to it and then appended; without one,
            // nothing changes.
            BooleanCallback callback = backStackParent.callback;
            if (callback != null) {
                callback.invoke(backStackEntry);
                push(backStackEntry);
                return;
            }
            Objects.toString(backStackEntry.destination);
            return;
        }
        Object obj = backStackParent.navigators.get(navigator);
        if (obj != null) {
            ((BackStackManager) obj).onEntryRemoved(backStackEntry);
            return;
        }
        // Reached only when no manager is registered for the entry's navigator.
        Assertions.fail(ComposerHashing.buildMessage(new StringBuilder("NavigatorBackStack for "), backStackEntry.destination.navigatorName, " should already be created"));
    }
}
