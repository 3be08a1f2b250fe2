/*
 * Builds the item list of a server status screen when invoked with a list scope: a loading item if
 * there is no summary, otherwise hero, stats, an optional attention item and health items. After
 * either branch it adds an actions item when a server is set and always ends with an end item. The
 * caller sets the public fields before invoke, and each item gets its own content object that
 * captures the fields it needs. Attention alerts come from the summary's critical items, warning
 * count, warning items, age against a threshold read from clockState, and non-blank background
 * update names, and are sorted before display.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.data.admin.BackgroundUpdate;
import com.raldevex.synapsectrl.data.admin.BackgroundUpdates;
import com.raldevex.synapsectrl.data.server.Server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ServerStatusContent implements BooleanCallback {
    public ClickableState summary;
    public Server server;
    public LoadState alertState;
    public TaskScope statsSource;
    public AppConfig actionSource;
    public Context context;
    public ObservableState clockState;
    public ActionCallback actionHandler;

    @Override
    public final Object invoke(Object object) {
        ClickableState summary = this.summary;
        Server server = this.server;
        LoadState alertState = this.alertState;
        TaskScope statsSource = this.statsSource;
        AppConfig actionSource = this.actionSource;
        Context context = this.context;
        ObservableState clockState = this.clockState;
        ActionCallback actionHandler = this.actionHandler;
        // The cast throws ClassCastException for any argument that is not a ListScope, and
        // getClass() throws NullPointerException on null before any item is added.
        ListScope listScope = (ListScope) object;
        listScope.getClass();
        // With no summary only the loading item is added here; alertState, statsSource and
        // actionSource are read only in this branch.
        if (summary == null) {
            ContentLambda loadingContent = new ContentLambda((byte) 3);
            loadingContent.value1 = alertState;
            loadingContent.value2 = statsSource;
            loadingContent.value3 = actionSource;
            ListScope.addItem(listScope, "loading", new ComposableSlot(2063628167, true, loadingContent), 2);
        } else {
            ClickableState heroSummary = summary;
            SummarySectionLambda heroContent = new SummarySectionLambda((byte) 1);
            heroContent.summary = heroSummary;
            ListScope.addItem(listScope, "hero", new ComposableSlot(1235707294, true, heroContent), 2);
            ClickableState statsSummary = summary;
            ScreenContentLambda statsContent = new ScreenContentLambda((byte) 3);
            statsContent.primary = statsSummary;
            statsContent.secondary = context;
            ListScope.addItem(listScope, "stats", new ComposableSlot(24334855, true, statsContent), 2);
            // The clock value is cast to ConfigState, and its seconds are scaled to nanoseconds to
            // match ageNanos, e.g. 300 s becomes 300000000000 ns; long multiplication wraps for
            // thresholds above about 9223372036 s.
            Object value = clockState.getValue();
            long thresholdSeconds = ((ConfigState) value).thresholdSeconds;
            long thresholdNanos = thresholdSeconds * 1000000000L;
            ClickableState alertSummary = summary;
            List warningItems = alertSummary.warningItems;
            ItemListBuilder alertsBuilder = SynapseUiUtils.newStringBuilder();
            ArrayList criticalItems = alertSummary.criticalItems();
            // A critical alert is added only when the summary has at least one critical item; the
            // list is fetched again for the alert itself.
            if (!criticalItems.isEmpty()) {
                ArrayList criticalList = alertSummary.criticalItems();
                Severity criticalSeverity = Severity.CRITICAL;
                CriticalItemsAlert criticalAlert = new CriticalItemsAlert(criticalSeverity);
                criticalAlert.items = criticalList;
                alertsBuilder.add(criticalAlert);
            }
            Number number = alertSummary.warningCount;
            // A null, zero or negative warning count adds no count alert.
            if (number != null && number.longValue() > 0) {
                long count = number.longValue();
                Severity countSeverity = Severity.WARNING;
                WarningCountAlert countAlert = new WarningCountAlert(countSeverity);
                countAlert.count = count;
                alertsBuilder.add(countAlert);
            }
            if (!warningItems.isEmpty()) {
                Severity itemsSeverity = Severity.WARNING;
                WarningItemsAlert itemsAlert = new WarningItemsAlert(itemsSeverity);
                itemsAlert.items = warningItems;
                alertsBuilder.add(itemsAlert);
            }
            Number number2 = alertSummary.ageNanos;
            // Only report staleness when a positive threshold is configured and reached.
            if (number2 != null && number2.longValue() >= thresholdNanos && thresholdNanos > 0) {
                // Example: a 60 s threshold gives 60000000000 ns, so an age of 59000000000 ns adds
                // nothing, while 60000000000 ns adds an alert carrying both the age and the
                // threshold.
                long age = number2.longValue();
                Severity staleSeverity = Severity.WARNING;
                StaleAlert staleAlert = new StaleAlert(staleSeverity);
                staleAlert.age = age;
                staleAlert.threshold = thresholdNanos;
                alertsBuilder.add(staleAlert);
            }
            ArrayList nonBlankNames = null;
            BackgroundUpdates backgroundUpdates = alertSummary.backgroundUpdates;
            Map updatesMap;
            Collection updates;
            // Any null in the chain of updates, map or values skips the background-updates alert
            // entirely.
            if (backgroundUpdates != null && (updatesMap = backgroundUpdates.currentUpdates) != null && (updates = updatesMap.values()) != null) {
                Iterable iterable = updates;
                ArrayList names = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
                java.util.Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next2 = iterator.next();
                    BackgroundUpdate update = (BackgroundUpdate) next2;
                    Object string = update.name;
                    names.add(string);
                }
                Iterable namesIterable = names;
                ArrayList filteredNames = new ArrayList();
                java.util.Iterator iterator2 = namesIterable.iterator();
                while (iterator2.hasNext()) {
                    Object next3 = iterator2.next();
                    String string2 = (String)next3;
                    // Blank names are dropped; if none remain, nonBlankNames stays null and no
                    // INFO alert is added.
                    if (!StringSlice.isBlank(string2)) {
                        filteredNames.add(next3);
                    }
                }
                ArrayList candidates = filteredNames;
                if (!candidates.isEmpty()) {
                    nonBlankNames = candidates;
                }
                if (nonBlankNames != null) {
                    ArrayList updateNames = nonBlankNames;
                    Severity infoSeverity = Severity.INFO;
                    BackgroundUpdatesAlert updatesAlert = new BackgroundUpdatesAlert(infoSeverity);
                    updatesAlert.names = updateNames;
                    alertsBuilder.add(updatesAlert);
                }
            }
            // The order alerts were added in (critical, count, warning items, stale, updates) is
            // only the input order, since the comparator decides the displayed order; the
            // attention item appears only when at least one alert exists.
            List list = CollectionUtils.sortedWith(SynapseUiUtils.finishBuilder(alertsBuilder), new SortComparator((byte) 7));
            if (!list.isEmpty()) {
                List alerts = list;
                AttentionSectionLambda attentionContent = new AttentionSectionLambda((byte) 1);
                attentionContent.alerts = alerts;
                ListScope.addItem(listScope, "attention", new ComposableSlot(-1290557085, true, attentionContent), 2);
            }
            ClickableState healthSummary = summary;
            SummarySectionLambda healthContent = new SummarySectionLambda((byte) 2);
            healthContent.summary = healthSummary;
            ListScope.addItem(listScope, "health", new ComposableSlot(1362827110, true, healthContent), 2);
        }
        // The actions item depends only on server, so it can appear even while the loading item is
        // shown.
        if (server != null) {
            Server actionServer = server;
            ActionsSectionLambda actionsContent = new ActionsSectionLambda((byte) 0);
            actionsContent.actionHandler = actionHandler;
            actionsContent.server = actionServer;
            ListScope.addItem(listScope, "actions", new ComposableSlot(-425934928, true, actionsContent), 2);
        }
        // The end item is always added last and uses ComposeHelpersKt.tweenSpec as its content.
        ListScope.addItem(listScope, "end", OverviewJoinKt.tweenSpec, 2);
        return UnitResult.INSTANCE;
    }
}
