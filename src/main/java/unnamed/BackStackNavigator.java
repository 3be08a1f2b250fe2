/*
 * Provides a base navigator that turns destination entries into back stack pushes and pops entries
 * through a shared BackStackManager. state stays null until it is set from outside, and getState
 * fails before then, so navigate and popBackStack must only run after that. navigate lazily maps
 * each entry with a lambda that captures this navigator, filters the results and pushes each
 * remaining entry in order; popBackStack searches the current entries from the top for the
 * requested one. Subclasses can override createDestination, processDestination and isPopAllowed to
 * change these defaults.
 */
package unnamed;

import androidx.navigation.NavOptions;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class BackStackNavigator {
    public BackStackManager state;
    public boolean isAttached;

    /**
     * By default a new destination is bound to this navigator.
     */
    public NavDestination createDestination() {
        return new DefaultDestination(this);
    }

    public final BackStackManager getState() {
        BackStackManager state = this.state;
        if (state != null) {
            return state;
        }
        // Accessing state before it is set fails here; the null return is reached only if fail
        // returns normally.
        Assertions.fail("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }

    /**
     * The default returns the destination unchanged.
     */
    public NavDestination processDestination(NavDestination destination) {
        return destination;
    }

    public void navigate(List entries, NavOptions options) {
        // The sequence is lazy, so mapping and filtering happen one entry at a time as the loop
        // pulls it; an empty list pushes nothing.
        Sequence entrySequence = CollectionsKt.asSequence(entries);
        NavigateSequenceLambda mapper = new NavigateSequenceLambda((byte) 10);
        mapper.navigator = this;
        VarHandle.storeStoreFence();
        Sequence mapped = SequencesKt.map(entrySequence, mapper);
        BackStackEntriesContract filter = new BackStackEntriesContract((byte) 26);
        Iterator iterator = new FilteringSequence(mapped, false, filter).iterator();
        while (true) {
            Iterator filtering = (Iterator) iterator;
            if (!filtering.hasNext()) {
                return;
            }
            BackStackEntry entry = (BackStackEntry) filtering.next();
            // getState is called for every push, so state must remain set throughout the loop.
            getState().push(entry);
        }
    }

    public void popBackStack(BackStackEntry popUpTo, boolean saveState) {
        // Works on a snapshot of the entries read from the flow at call time.
        List entries = (List) getState().backStackState.flow.getValue();
        if (entries.contains(popUpTo)) {
            // Starting the iterator at entries.size() places it after the last entry, so previous
            // walks from the top of the stack down.
            ListIterator iterator = entries.listIterator(entries.size());
            BackStackEntry candidate = null;
            // isPopAllowed is checked before every step; with entries [A, B, C] and popUpTo B the
            // loop visits C and then B, stops, and pops B with saveState, while a false result
            // from the start leaves candidate null and pops nothing.
            while (isPopAllowed()) {
                candidate = (BackStackEntry) iterator.previous();
                if (ObjectUtils.areEqual(candidate, popUpTo)) {
                    break;
                }
            }
            if (candidate != null) {
                getState().popWithState(candidate, saveState);
            }
            return;
        }
        // An entry that is not in the back stack is only reported, and nothing is popped.
        Logger.report("popBackStack was called with ", popUpTo, " which does not exist in back stack ", entries);
    }

    /**
     * The default allows the search in popBackStack to continue until it finds the requested
     * entry.
     */
    public boolean isPopAllowed() {
        return true;
    }
}
