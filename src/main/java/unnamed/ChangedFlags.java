/*
 * Static helpers; for the container's flows: stateIn (shareFlow) and asStateFlow (toBackStackFlow);
 * for restart blocks: the runtime's updateChangedFlags; row icons (pauseIcon, lockIcon).
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static BackStackFlows shareFlow(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new BackStackFlows(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    public static <T> BackStackFlows<T> toBackStackFlow(MutableStateFlow<T> state) {
        return new BackStackFlows<>(FlowKt.asStateFlow(state));
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** updateChangedFlags under the name OverviewScreenLambda gives it. */
    public static int flagsFor(int flags) {
        return updateChangedFlags(flags);
    }

    /** The paused icon, built by its first user and kept here. */
    public static ImageVector pauseIcon;

    /** The locked icon of the lock-account switch. */
    public static ImageVector lockIcon() {
        return StockIcons.lock();
    }

    /** updateChangedFlags under the name AdminScreenContent gives it. */
    public static int changedMask(int flags) {
        return updateChangedFlags(flags);
    }

    /**
     * The panel that AdminScreenContent 5 restarts. The first commit holds no body for it, only
     * that restart, and nothing shows it: it draws nothing.
     */
    public static void panel(ValueHolder value, ScreenModifier modifier, ServerPanel serverPanel, RoomPanel roomPanel, Composer composer, int changed) {
    }
}
