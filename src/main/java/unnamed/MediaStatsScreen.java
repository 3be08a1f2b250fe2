/*
 * Builds a media statistics screen inside a column that fills the available size. The column shows
 * an error panel with a retry action, a loading panel, or, once stats arrive, a row of two summary
 * cards, an optional note and a per-user section. Unless remoteHidden is set, sections for remote
 * media, local media and quarantine follow, each built from a lambda that captures the states and
 * callbacks held in the fields. Every field must be assigned before invoke runs, since it copies
 * them all into locals first.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.MediaStats;
import com.raldevex.synapsectrl.data.admin.UserMediaStat;

import java.lang.invoke.VarHandle;

public final class MediaStatsScreen implements ComposableFunction3 {
   public boolean remoteHidden;
   public ObservableState statsState;
   public ObservableState errorState;
   public ObservableState onRetry;
   public Context context;
   public ActionCallback navigator;
   public ObservableState onRemoteClick;
   public ObservableState quarantineAction;
   public ObservableState localAction;
   public MessageSink localMediaState;
   public ObservableState onLocalClick;
   public ObservableState onDelete;
   public ObservableState onMove;
   public ObservableState onRescan;

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // These four keys are the setters applied to each layout node after it starts, used for both
      // the column and the card row.
      ComposeKey setModifier = ComposeKeys.setModifier;
      ComposeKey setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
      ComposeKey setLocals = ComposeKeys.setLocals;
      ComposeKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
      boolean remoteHidden = this.remoteHidden;
      ReadableState statsState = this.statsState;
      ReadableState errorState = this.errorState;
      ObservableState onRetry = this.onRetry;
      Context context = this.context;
      ActionCallback navigator = this.navigator;
      ObservableState onRemoteClick = this.onRemoteClick;
      ObservableState quarantineAction = this.quarantineAction;
      ObservableState localAction = this.localAction;
      MessageSink localMediaState = this.localMediaState;
      ObservableState onLocalClick = this.onLocalClick;
      ObservableState onDelete = this.onDelete;
      ObservableState onMove = this.onMove;
      ObservableState onRescan = this.onRescan;
      ContentScope scope = (ContentScope)scopeArg;
      ComposerImpl composer = (ComposerImpl)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // When this check on the changed flags fails, skipToGroupEnd() is called and the body returns Unit.INSTANCE
      // without emitting anything.
      if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         composer.skipToGroupEnd();
         return kotlin.Unit.INSTANCE;
      } else {
         // The column's modifier, measure policy, key hash and locals are all gathered before its
         // node begins.
         ScreenModifier scrollModifier = Launchers.wrapModifier(Sizes.fill, Launchers.currentScope(composer), true);
         SpacerModifier columnPolicy = SpacerBuilder.create(Dimens.CENTER_VERTICAL, ComposeKeys.columnAlignment, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap locals = composer.currentLocalMap();
         ScreenModifier columnModifier = AdminComposables.materialize(composer, scrollModifier);
         UiNodeConstructor.INSTANCE.getClass();
         composer.startReusableNode();
         // composer.inserting chooses between creating the node with createNode() and reusing the current one with
         // useNode(); after that the policy, locals, key hash and modifier are written in this order.
         if (composer.inserting) {
            composer.createNode();
         } else {
            composer.useNode();
         }

         ComposerUpdates.set(setMeasurePolicy, composer, columnPolicy);
         ComposerUpdates.set(setLocals, composer, locals);
         ComposerHashing.update(keyHash, composer, setCompositeKeyHash, composer);
         ComposerUpdates.set(setModifier, composer, columnModifier);
         MediaStats stats = (MediaStats)statsState.getValue();
         SessionEvent error = (SessionEvent)errorState.getValue();
         // Stats take priority: with stats present neither panel shows, an error shows only while
         // stats are null, and with both null the loading panel appears.
         if (stats == null) {
            if (error != null) {
               composer.startReplaceGroup(-671532726);
               // The retry action is built once and kept in the composer slot; later passes read
               // it back instead of Empties.EMPTY, so the same CheckedAction is reused.
               Object retryAction = composer.rememberedValue();
               if (retryAction == Empties.EMPTY) {
                  CheckedAction action = new CheckedAction((byte)20);
                  action.callback = onRetry;
                  // The fence keeps the callback write ordered before the action is stored in the
                  // slot.
                  VarHandle.storeStoreFence();
                  retryAction = action;
                  composer.updateRememberedValue(action);
               }

               Widgets.errorPanel(error, (Action)retryAction, composer, 56);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-671530633);
               Widgets.loadingPanel(null, composer, 0);
               composer.endGroup(false);
            }
         } else {
            Iterable users = stats.users;
            composer.startReplaceGroup(657486803);
            // Totals over all users: stored size and item count.
            long totalSize = 0L;
            for (UserMediaStat stat : (Iterable<UserMediaStat>)users) {
               totalSize += stat.mediaLength;
            }

            // For two users with 1000 and 500 bytes and 3 and 2 items, the cards get 1500 bytes
            // and 5 items.
            long totalCount = 0L;
            for (UserMediaStat stat : (Iterable<UserMediaStat>)users) {
               totalCount += stat.mediaCount;
            }

            float padding = Spacing.medium;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The card row uses the medium spacing horizontally and 4 vertically, with 10 dp
            // between cards, and its node is started the same way as the column's.
            ScreenModifier rowModifier = ComposeHelpersKt.withPaddingSymmetric(base, padding, 4.0F);
            RowLayoutPolicy rowPolicy = SpacerFactory.create(Dimens.dp(10.0F), ComposeKeys.rowAlignment, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentLocalMap();
            ScreenModifier rowMaterialized = AdminComposables.materialize(composer, rowModifier);
            UiNodeConstructor.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode();
            } else {
               composer.useNode();
            }

            ComposerUpdates.set(setMeasurePolicy, composer, rowPolicy);
            ComposerUpdates.set(setLocals, composer, rowLocals);
            ComposerHashing.update(rowKeyHash, composer, setCompositeKeyHash, composer);
            ComposerUpdates.set(setModifier, composer, rowMaterialized);
            // The first card shows the formatted byte total with the item count in its subtitle;
            // the second shows stats.total.
            Widgets.statCard(StringResolver.resolve(R.string.stat_media, composer), Widgets.formatSize(context, totalSize), RowWeights.create(), StringResolver.resolveWithArgs(R.string.stat_media_sub, new Object[]{NumberFormats.format(totalCount)}, composer), composer, 0, 0);
            Widgets.statCard(StringResolver.resolve(R.string.media_users, composer), NumberFormats.format(stats.total), RowWeights.create(), StringResolver.resolve(R.string.media_users_sub, composer), composer, 0, 0);
            // Closes the card row node.
            composer.endGroup(true);
            // A non-null nextToken adds the media_top_only note; each branch opens a group with
            // its own key, so both paths keep the same structure on every pass.
            if (stats.nextToken != null) {
               composer.startReplaceGroup(658199989);
               String topOnly = StringResolver.resolve(R.string.media_top_only, composer);
               TypeStyle textStyle = ((ContentColorSet)composer.consume(ContentColorLocal.key)).textStyle;
               long surface = ((Theme)composer.consume(ThemeLocal.key)).surface;
               TextComposable.render(topOnly, ComposeHelpersKt.withPaddingSymmetricDefaults(base, padding, 0.0F, 2), surface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(658413300);
               composer.endGroup(false);
            }

            String byUserTitle = StringResolver.resolve(R.string.group_media_by_user, composer);
            // The per-user content captures stats, context and navigator; the fence orders those
            // writes before the lambda is handed on.
            ContentLambda byUserContent = new ContentLambda((byte)1);
            byUserContent.value1 = stats;
            byUserContent.value2 = context;
            byUserContent.value3 = navigator;
            VarHandle.storeStoreFence();
            AnimationSpecs.Section(byUserTitle, null, null, ComposeHelpersKt.composableLambda(844382000, byUserContent, composer), composer, 3072, 6);
            composer.endGroup(false);
         }

         // remoteHidden drops the remote, local and quarantine sections together; quarantineAction
         // is shared by all three.
         if (!remoteHidden) {
            composer.startReplaceGroup(659470152);
            String remoteTitle = StringResolver.resolve(R.string.group_remote_media, composer);
            String remoteFooter = StringResolver.resolve(R.string.remote_media_footer, composer);
            ContentLambda remoteContent = new ContentLambda((byte)2);
            remoteContent.value1 = context;
            remoteContent.value2 = onRemoteClick;
            remoteContent.value3 = quarantineAction;
            VarHandle.storeStoreFence();
            AnimationSpecs.Section(remoteTitle, null, remoteFooter, ComposeHelpersKt.composableLambda(331234058, remoteContent, composer), composer, 3072, 2);
            String localTitle = StringResolver.resolve(R.string.group_local_media, composer);
            String localFooter = StringResolver.resolve(R.string.local_media_footer, composer);
            // The local section receives the local action, message sink, context and every local
            // callback, plus quarantineAction.
            LocalMediaLambda localContent = new LocalMediaLambda((byte)2);
            localContent.localAction = localAction;
            localContent.messageSink = localMediaState;
            localContent.context = context;
            localContent.onLocalClick = onLocalClick;
            localContent.onDelete = onDelete;
            localContent.onMove = onMove;
            localContent.onRescan = onRescan;
            localContent.quarantineAction = quarantineAction;
            VarHandle.storeStoreFence();
            AnimationSpecs.Section(localTitle, null, localFooter, ComposeHelpersKt.composableLambda(-286969919, localContent, composer), composer, 3072, 2);
            String quarantineTitle = StringResolver.resolve(R.string.group_quarantine, composer);
            String quarantineFooter = StringResolver.resolve(R.string.quarantine_footer, composer);
            QuarantineLambda quarantineContent = new QuarantineLambda((byte)1);
            quarantineContent.quarantineAction = quarantineAction;
            VarHandle.storeStoreFence();
            AnimationSpecs.Section(quarantineTitle, null, quarantineFooter, ComposeHelpersKt.composableLambda(347329090, quarantineContent, composer), composer, 3072, 2);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(662864404);
            composer.endGroup(false);
         }

         // The trailing spacer sits inside the column, which endGroup(true) then closes.
         Widgets.endSpacer(0, composer);
         composer.endGroup(true);
         return kotlin.Unit.INSTANCE;
      }
   }
}
