/*
 * Builds the event report screen as a restartable composable. It reads the current server session
 * and keeps the report, load error, reload counter and delete-dialog flag in remembered state. It
 * starts a load keyed on report id, counter and server id. A full-size box holds a column with a
 * title, then an error with retry, a bare divider, or a scrollable column of report, event, body
 * and, on writable servers, action cards. A message host sits at the bottom. With a session and
 * the flag set, a delete confirmation appears, and each exit registers a restart carrying the
 * report id.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.EventReport;
import com.raldevex.synapsectrl.data.api.SynapseApi;
import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class EventReportScreen {
    public static final LocalValue reportLocal = Locals.create(new LocalDefault((byte) 1));

    public static final void EventReportContent(final long reportId, Composer composer, int changed) {
        composer.startRestartGroup(-1042423163);
        // Bit 4 marks reportId as changed and 2 as unchanged, merged with the caller's flags: an
        // unchanged id with changed 0 gives dirty 2, so (dirty & 3) != 2 is false and the composer
        // may skip the body.
        int dirty = changed | (composer.changed(reportId) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Context context = (Context) composer.consume(AndroidLocals.localContext);
            final AppConfig container = UiHelpers.getContainer(context);
            final ActionCallback actionCallback = (ActionCallback) composer.consume(ActionLocals.localActionCallback);
            final ObservableState sessionState = KeyUtils.observeAsState(container.sessionManager.sessionFlow, composer);
            // A null session leaves server null, which disables editing and gives the loader a
            // null server id.
            final ServerSession serverSession = (ServerSession) sessionState.getValue();
            Server server;
            if (serverSession != null) {
                server = serverSession.server;
            } else {
                server = null;
            }
            // Editing needs a server that exists and is not read-only.
            final boolean canEdit = server != null && !server.readOnly;
            // The server callback is rebuilt when the server instance changes or on first
            // composition; otherwise the remembered one is reused.
            final boolean serverChanged = composer.changedInstance(server);
            Object invoke = composer.rememberedValue();
            // Empties.EMPTY marks a remembered slot never written, so each block below builds its
            // value only on first composition.
            final EmptySlotMarker empty = Empties.EMPTY;
            if (serverChanged || invoke == empty) {
                final ServerCallback serverCallback = new ServerCallback((byte) 21);
                invoke = serverCallback;
                serverCallback.server = server;
                // The fence keeps the field write ordered before the callback is published into
                // the remembered slot.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(invoke);
            }
            final BooleanCallback serverAction = (BooleanCallback) invoke;
            final MessageSink rememberStore = Widgets.rememberStore(composer);
            // These four holders are remembered in a fixed order because remembered values come
            // back in call order; moving or conditionally skipping one would pair later reads with
            // the wrong slot.
            Object reportValue = composer.rememberedValue();
            if (reportValue == empty) {
                reportValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(reportValue);
            }
            final ObservableState reportState = (ObservableState) reportValue;
            Object errorValue = composer.rememberedValue();
            if (errorValue == empty) {
                errorValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(errorValue);
            }
            final ObservableState errorState = (ObservableState) errorValue;
            Object counterValue = composer.rememberedValue();
            if (counterValue == empty) {
                counterValue = StateFactory.mutableStateOf(0);
                composer.updateRememberedValue(counterValue);
            }
            final ObservableState reloadCounter = (ObservableState) counterValue;
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogValue);
            }
            // Whether the delete confirmation is showing; starts false.
            final ObservableState showDeleteDialog = (ObservableState) dialogValue;
            final Long boxedId = reportId;
            // Reading the counter makes it part of what is passed to loadReport: for report 7 with
            // counter 0, a change to 1 passes a new counter value for the same id.
            final Integer page = ((Number) reloadCounter.getValue()).intValue();
            String serverId;
            if (server != null) {
                serverId = server.id;
            } else {
                serverId = null;
            }
            final boolean sessionChanged = composer.changed(sessionState);
            final int idFlags = dirty & 0xe;
            // idFlags == 4 means reportId changed; either that or a session change builds a fresh
            // ReportLoader, so the loader holds the current id and session state.
            final boolean reload = sessionChanged | idFlags == 4;
            Object loader = composer.rememberedValue();
            if (reload || loader == empty) {
                // The loader is given the report and error holders, whose values choose the branch
                // shown below.
                final ReportLoader reportLoader = new ReportLoader(reportId, sessionState, reportState, errorState, null);
                composer.updateRememberedValue(reportLoader);
                loader = reportLoader;
            }
            UiHelpers.loadReport(boxedId, page, serverId, (Function2) loader, composer);
            final FillModifier fillModifier = Sizes.FILL_MAX_SIZE;
            final ResolvedValue boxPolicy = ValueFactory.create(ComposeKeys.DEFAULT, false);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final CompositionContext compositionContext = composer.currentCompositionContext();
            final ScreenModifier applyLayout = Modifiers.applyLayout(composer, fillModifier);
            // Each layout node is created when inserting for the first time and reused on
            // recomposition; its policy, context, hash and modifier are then set in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            final ComposeKey setPolicy = ComposeKeys.VALUE;
            ComposerUpdates.set(setPolicy, composer, boxPolicy);
            final ComposeKey setContext = ComposeKeys.CONTEXT;
            ComposerUpdates.set(setContext, composer, compositionContext);
            final Integer boxedHash = hash;
            final ComposeKey setHash = ComposeKeys.HASH;
            ComposerUpdates.set(setHash, composer, boxedHash);
            ComposerUpdates.commit(composer);
            final ComposeKey setModifier = ComposeKeys.MODIFIER;
            ComposerUpdates.set(setModifier, composer, applyLayout);
            final Alignment.Horizontal start = ComposeKeys.START;
            final VerticalArrangement top = Arrangements.TOP;
            // Children stack from the top and align to the start.
            final ColumnPolicy columnPolicy = Columns.policy(top, start, composer, 0);
            final int columnHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionContext columnContext = composer.currentCompositionContext();
            final ScreenModifier columnLayout = Modifiers.applyLayout(composer, fillModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(setPolicy, composer, columnPolicy);
            ComposerUpdates.set(setContext, composer, columnContext);
            ComposerHashing.setHash(columnHash, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, columnLayout);
            // The title shows reportId formatted into the report_title string.
            AnimationSpecs.titleBar(StringResources.format(R.string.report_title, new Object[] { reportId }, composer), false, null, composer, 0, 6);
            final EventReport eventReport = (EventReport) reportState.getValue();
            final Throwable roomError = (Throwable) errorState.getValue();
            // No report with an error shows the error and a retry; no report and no error shows
            // only a divider; a loaded report shows the cards.
            if (eventReport == null) {
                if (roomError != null) {
                    composer.startReplaceableGroup(618300709);
                    Object retry = composer.rememberedValue();
                    if (retry == empty) {
                        // The retry action is remembered once and holds the reload counter state.
                        final StateLambda retryAction = new StateLambda((byte) 29);
                        retry = retryAction;
                        retryAction.first = reloadCounter;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(retry);
                    }
                    Widgets.ErrorMessage(roomError, (Action) retry, composer, 56);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(618302546);
                    Widgets.Divider(null, composer, 0);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceableGroup(618307440);
                // The content fills the box, scrolls vertically, respects insets and is padded
                // with 0, 0, 0 and 24.
                final ScreenModifier scrollModifier = UiHelpers.padding(CommonUtils.insetsPadding(LayoutUtils.verticalScroll(fillModifier, LayoutUtils.rememberScrollState(composer), true)), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                final ColumnPolicy contentPolicy = Columns.policy(top, start, composer, 0);
                final int contentHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionContext contentContext = composer.currentCompositionContext();
                final ScreenModifier contentLayout = Modifiers.applyLayout(composer, scrollModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                ComposerUpdates.set(setPolicy, composer, contentPolicy);
                ComposerUpdates.set(setContext, composer, contentContext);
                ComposerHashing.setHash(contentHash, composer, setHash, composer);
                ComposerUpdates.set(setModifier, composer, contentLayout);
                final String string = StringResources.getString(R.string.group_report, composer);
                final ReportSectionLambda reportSection = new ReportSectionLambda((byte) 3);
                reportSection.first = eventReport;
                reportSection.second = context;
                reportSection.third = serverAction;
                reportSection.fourth = actionCallback;
                VarHandle.storeStoreFence();
                AnimationSpecs.sectionCard(string, null, null, UiHelpers.composableLambda(-1091336399, reportSection, composer), composer, 3072, 6);
                // Body and type are read step by step, and a missing key, wrong JSON kind or
                // JsonNull yields null without throwing: for {"type":"x","content":{"body":"hi"}},
                // b3 is "x" and b2 is "hi"; if content is a string, b2 is null.
                final JsonObject canonicalAlias = eventReport.eventJson;
                JsonElement contentValue;
                if (canonicalAlias != null) {
                    contentValue = (JsonElement) canonicalAlias.get("content");
                } else {
                    contentValue = null;
                }
                JsonObject jsonObject;
                if (contentValue instanceof JsonObject) {
                    jsonObject = (JsonObject) contentValue;
                } else {
                    jsonObject = null;
                }
                JsonElement bodyValue;
                if (jsonObject != null) {
                    bodyValue = (JsonElement) jsonObject.get("body");
                } else {
                    bodyValue = null;
                }
                JsonPrimitive jsonPrimitive;
                if (bodyValue instanceof JsonPrimitive) {
                    jsonPrimitive = (JsonPrimitive) bodyValue;
                } else {
                    jsonPrimitive = null;
                }
                String b2;
                if (jsonPrimitive != null) {
                    b2 = jsonPrimitive instanceof JsonNull ? null : jsonPrimitive.getContent();
                } else {
                    b2 = null;
                }
                JsonElement typeValue;
                if (canonicalAlias != null) {
                    typeValue = (JsonElement) canonicalAlias.get("type");
                } else {
                    typeValue = null;
                }
                JsonPrimitive jsonPrimitive2;
                if (typeValue instanceof JsonPrimitive) {
                    jsonPrimitive2 = (JsonPrimitive) typeValue;
                } else {
                    jsonPrimitive2 = null;
                }
                String b3;
                if (jsonPrimitive2 != null) {
                    if (!(jsonPrimitive2 instanceof JsonNull)) {
                        b3 = jsonPrimitive2.getContent();
                    } else {
                        b3 = null;
                    }
                } else {
                    b3 = null;
                }
                final String eventTitle = StringResources.getString(R.string.group_reported_event, composer);
                // The event card receives the report, the server callback and the action callback.
                final EventSectionLambda eventSection = new EventSectionLambda((byte) 4);
                eventSection.first = eventReport;
                eventSection.second = serverAction;
                eventSection.third = actionCallback;
                VarHandle.storeStoreFence();
                AnimationSpecs.sectionCard(eventTitle, null, null, UiHelpers.composableLambda(-981599270, eventSection, composer), composer, 3072, 6);
                final ScreenModifier withPaddingSymmetric = UiHelpers.paddingSymmetric(Sizes.FILL_MAX_WIDTH, Dimens.SPACING, 8.0F);
                // The body card receives both extracted strings together with the raw alias and
                // content objects.
                final ReportBodyLambda bodySection = new ReportBodyLambda((byte) 0);
                bodySection.first = b3;
                bodySection.second = b2;
                bodySection.third = canonicalAlias;
                bodySection.fourth = jsonObject;
                bodySection.fifth = eventReport;
                VarHandle.storeStoreFence();
                Surfaces.surface(withPaddingSymmetric, null, 0L, null, null, UiHelpers.composableLambda(-318366955, bodySection, composer), composer, 196608, 30);
                // Only writable servers get the actions card, which is handed showDeleteDialog.
                if (canEdit) {
                    composer.startReplaceableGroup(-1435341366);
                    final String actionsTitle = StringResources.getString(R.string.group_report_actions, composer);
                    final String actionsFooter = StringResources.getString(R.string.report_actions_footer, composer);
                    final ReportSectionLambda actionsSection = new ReportSectionLambda((byte) 4);
                    actionsSection.first = serverAction;
                    actionsSection.second = eventReport;
                    actionsSection.third = actionCallback;
                    actionsSection.fourth = showDeleteDialog;
                    VarHandle.storeStoreFence();
                    AnimationSpecs.sectionCard(actionsTitle, null, actionsFooter, UiHelpers.composableLambda(2044523062, actionsSection, composer), composer, 3072, 2);
                    composer.endGroup(false);
                } else {
                    // An empty group is still opened and closed so both branches leave matching
                    // group structure.
                    composer.startReplaceableGroup(-1434474544);
                    composer.endGroup(false);
                }
                // Closes the content column node, then the report branch group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes the outer column node; the message host is then placed in the box,
            // bottom-center and inset.
            composer.endGroup(true);
            final MessageHostState hostState = rememberStore.hostState;
            final BoxAlignment bottomCenter = ComposeKeys.BOTTOM_CENTER;
            MessageHost.show(hostState, CommonUtils.insetsPadding(AlignScope.INSTANCE.align(BaseModifier.INSTANCE, bottomCenter)), null, composer, 0);
            composer.endGroup(true);
            final ServerSession currentSession = (ServerSession) sessionState.getValue();
            // Without a session there is no API for deletion, so the restart group ends here and
            // the function returns early, still registering a restart with the same reportId.
            if (currentSession == null) {
                final ScopeUpdater restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    final RestartLambda restart = new RestartLambda((byte) 0);
                    restart.reportId = reportId;
                    VarHandle.storeStoreFence();
                    restartScope.block = restart;
                    return;
                }
                return;
            }
            final SynapseApi api = currentSession.api;
            if ((Boolean) showDeleteDialog.getValue()) {
                composer.startReplaceableGroup(2085312932);
                final String string2 = StringResources.getString(R.string.delete_report, composer);
                final String string3 = StringResources.getString(R.string.delete_report_body, composer);
                final String string4 = StringResources.getString(R.string.delete, composer);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // Dismissing only needs the dialog flag, so this action is remembered once.
                    final DismissLambda dismissAction = new DismissLambda((byte) 0);
                    dismiss = dismissAction;
                    dismissAction.first = showDeleteDialog;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismiss);
                }
                final Action action = (Action) dismiss;
                // The confirm action captures the message store, action callback, API and
                // reportId, so it is rebuilt when any of them changes.
                final boolean deleteChanged = composer.changedInstance(rememberStore) | composer.changedInstance(actionCallback) | composer.changedInstance(api) | idFlags == 4;
                Object confirm = composer.rememberedValue();
                if (deleteChanged || confirm == empty) {
                    final DeleteReportLambda deleteAction = new DeleteReportLambda((byte) 1);
                    confirm = deleteAction;
                    deleteAction.first = rememberStore;
                    deleteAction.second = showDeleteDialog;
                    deleteAction.third = actionCallback;
                    deleteAction.fourth = api;
                    deleteAction.reportId = reportId;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(confirm);
                }
                FileErrors.confirm(string2, string3, string4, action, (Action) confirm, false, composer, 3072, 96);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(2085736733);
                composer.endGroup(false);
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output is kept as is.
            composer.skipToGroupEnd();
        }
        final ScopeUpdater endRestartGroup = composer.endRestartGroup();
        // Registers a restart so this scope can rerun the function with the same reportId.
        if (endRestartGroup != null) {
            final RestartLambda restart = new RestartLambda((byte) 1);
            restart.reportId = reportId;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restart;
        }
    }
}
