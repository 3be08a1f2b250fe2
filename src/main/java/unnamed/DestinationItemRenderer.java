/*
 * Renders one row of a destinations list through a composer. It reads the destination at the given
 * index and builds a subtitle: failure, last-try and retry lines when the destination is failing,
 * or the OK text otherwise. It then picks a failing or OK icon and a warning or secondary theme
 * color, and for a failing destination on a server that is not read-only it attaches a remembered
 * retry action. All of this is passed to Dropdown.item. The four public fields must be set before
 * rendering. Every startGroup call is paired with an endGroup so the group structure stays
 * consistent across recompositions.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.Destination;
import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class DestinationItemRenderer implements ItemRenderer {
    public List destinations;
    public Server server;
    public Context context;
    public ObservableState stateHolder;

    @Override
    public final Object renderDestinationItem(Object scope, Object index, Object composer, Object changed) {
        Scope $this$ScrollbarMeasurable = (Scope)scope;
        int index2 = ((Number)index).intValue();
        UiComposer $composer = (UiComposer)composer;
        int $changed = ((Number)changed).intValue();
        int $dirty;
        // When the caller's bits under mask 6 carry no state for the scope, the composer is asked
        // directly: 4 marks it changed and 2 marks it unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed($this$ScrollbarMeasurable) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The index uses bits 0x30 the same way: 32 means changed and 16 means unchanged.
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInt(index2) ? 32 : 16;
        }
        // The row is skipped only when the dirty bits under mask 0x93 equal 146, that is, the
        // scope and index are both flagged unchanged and bit 0x80 is set. Otherwise it is composed
        // again.
        if ($composer.shouldCompose($dirty & 1, ($dirty & 0x93) != 146)) {
            // An index outside the list makes this lookup throw, so the caller must keep the index
            // within the list's current size.
            Destination destination = (Destination)this.destinations.get(index2);
            $composer.startGroup(1826070106);
            String k = destination.destination;
            long failAt = destination.retryLastTs;
            boolean failing = destination.isFailing();
            Action trailing = null;
            String subtitle;
            if (failing) {
                $composer.startGroup(1826141808);
                // Subtitle lines: failing since, last attempt and next retry (absent parts are null)
                Number failureTs = destination.failureTs;
                String failingSince;
                // Each branch opens its own group key, even the empty one, so the composer sees a
                // different structure when the failure timestamp appears or disappears.
                if (failureTs == null) {
                    $composer.startGroup(1826218191);
                    $composer.endGroup(false);
                    failingSince = null;
                } else {
                    $composer.startGroup(1826218192);
                    Object[] arrobject = new Object[1];
                    long since = failureTs.longValue();
                    arrobject[0] = Widgets.formatDateTime(this.context, since);
                    failingSince = StringResolver.stringResource(R.string.dest_failing_since, arrobject, $composer);
                    $composer.endGroup(false);
                }
                String string = StringResolver.stringResource(R.string.dest_last_try, new Object[]{TimeFormat.format(failAt)}, $composer);
                // A retry interval of zero or less means no retry is scheduled, so the retry line
                // is left null.
                Long after = destination.retryInterval <= 0L ? null : Long.valueOf(destination.retryInterval);
                String retryIn;
                if (after == null) {
                    $composer.startGroup(1826466191);
                    $composer.endGroup(false);
                    retryIn = null;
                } else {
                    $composer.startGroup(1826466192);
                    // The next retry time is the last attempt plus the interval; for example, a
                    // last attempt at 1000 with an interval of 500 formats 1500.
                    long at = after + failAt;
                    retryIn = StringResolver.stringResource(R.string.dest_retry_in, new Object[]{TimeFormat.format(at)}, $composer);
                    $composer.endGroup(false);
                }
                // The three candidate lines are joined with newlines, giving at most three lines.
                subtitle = CollectionUtils.joinToString(ByteArrayUtils.toList(new String[]{failingSince, string, retryIn}), "\n", null, null, null, 62);
                $composer.endGroup(false);
            } else {
                subtitle = ComposeHelper.stringOf($composer, 1826627144, R.string.dest_ok, $composer, false);
            }
            // isFailing is checked again here on the same destination object, so the icon, the
            // color and the retry action all follow the same answer as the subtitle.
            VectorIcon icon = destination.isFailing() ? Launchers.failingIcon() : ContextMerger.okIcon();
            long color;
            if (destination.isFailing()) {
                $composer.startGroup(1998594154);
                int themeKey = AppTheme.KEY;
                color = AppTheme.current($composer).warning;
            } else {
                $composer.startGroup(1998594820);
                int themeKey = AppTheme.KEY;
                color = AppTheme.current($composer).secondary;
            }
            // This single endGroup closes whichever of the two color groups was opened above.
            $composer.endGroup(false);
            // The retry action is offered only when the destination is failing, a server is set
            // and that server is not read-only; otherwise trailing stays null.
            if (destination.isFailing() && this.server != null && !this.server.readOnly) {
                $composer.startGroup(1826980079);
                boolean invalid$iv = $composer.changedRef(destination);
                Object value$iv = $composer.rememberedValue();
                // The action is rebuilt only when the destination reference changes or nothing has
                // been remembered yet, so recompositions with the same destination reuse it.
                if (invalid$iv || value$iv == Empties.EMPTY) {
                    ObservableState holder = this.stateHolder;
                    StatefulAction retryAction = new StatefulAction((byte) 2);
                    value$iv = retryAction;
                    retryAction.first = destination;
                    retryAction.second = holder;
                    // The fence makes the action's fields visible before the action is stored as
                    // the remembered value.
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(value$iv);
                }
                trailing = (Action)value$iv;
            } else {
                $composer.startGroup(1827003483);
            }
            // Closes the group opened in either branch above, keeping both paths balanced.
            $composer.endGroup(false);
            Dropdown.item(k, subtitle, icon, color, 0L, false, trailing, null, $composer, 0, 176);
            $composer.endGroup(false);
        } else {
            $composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }
}
