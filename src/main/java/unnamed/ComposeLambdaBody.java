/*
 * Runs one of twenty-five bodies for each call to f, picked by the byte kind fixed at
 * construction, and feeds that body the three public capture fields that the creator fills in
 * afterwards. Most bodies take arg1 as a ComposerImpl composer and arg2 as an Integer. The low two bits of
 * that Integer decide whether the body emits content or only calls composer.skipToGroupEnd(). Cases 10 and 16
 * instead take arg1 as a Float and act on captured state. Several bodies keep objects across
 * calls: they compare composer.rememberedValue() with Empties.EMPTY, or ask the composer whether a captured input
 * changed, and only then build a new object and pass it to composer.updateRememberedValue.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.unit.LayoutDirection;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.AdminRoom;
import com.raldevex.synapsectrl.data.admin.AdminUser;
import com.raldevex.synapsectrl.data.admin.DeleteStatus;
import com.raldevex.synapsectrl.data.admin.PurgeStatus;
import com.raldevex.synapsectrl.data.admin.RedactStatus;

import java.lang.invoke.VarHandle;

// Several composable lambda bodies in one class; the kind picks the body that runs.
public final class ComposeLambdaBody implements BinaryLambda {
   /**
    * The three capture fields start as null and are set from outside after construction. Each case
    * casts them to its own types, so a kind paired with the wrong captures fails with
    * ClassCastException inside f. The slot order also differs by case: case 0 reads its content
    * from firstCapture, while case 8 reads its label from thirdCapture.
    */
   public Object firstCapture;
   public Object secondCapture;
   public Object thirdCapture;
   /**
    * Read once per call in f. Values 0 to 23 select a numbered case, and every other byte,
    * negative ones included, falls to the default body.
    */
   public final byte kind;

   public ComposeLambdaBody(byte kind) {
      this.kind = kind;
   }

   /**
    * In the delegating cases arg2 is never read, and a constant built by RestartCalls.updateChangedFlags is passed in its
    * place.
    */
   @Override
   public final Object f(Object arg1, Object arg2) {
      byte kind = this.kind;
      // Read once before the switch so every case shares them: baseModifier is the starting
      // modifier, empty is the marker compared with what composer.rememberedValue() returns, and unit is the
      // usual return value.
      ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
      EmptySlot empty = Empties.EMPTY;
      Object unit = kotlin.Unit.INSTANCE;
      switch (kind) {
         case 0:
            {
               // Cases 0, 3, 4, 5, 7, 8, 9, 12, 14, 17, 18, 21 and 23 only forward their captures
               // and the composer to one call. Their last argument is a fixed RestartCalls.updateChangedFlags value, for
               // example 385 here and 3073 in case 3, never anything taken from arg2.
               ClickHandler onClick = (ClickHandler) secondCapture;
               SurfaceStyle style = (SurfaceStyle) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               SerializerBuiltins.surface(onClick, style, content, composer, RestartCalls.updateChangedFlags(385));
               return unit;
            }
         case 1:
            {
               BodyModifier modifier = (BodyModifier) secondCapture;
               CapturedState state = (CapturedState) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               // Skip check on changed. With changed = 2, (changed & 3) != 2 is false and changed
               // & 1 is 0. With changed = 3, both give true and 1. When
               // com.raldevex.synapsectrl.R is false for these values, only composer.skipToGroupEnd() runs.
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object remembered = composer.rememberedValue();
                  // The StateSetter is built only when composer.rememberedValue() yields Empties.EMPTY, and no input is
                  // compared. The setter built on the first pass therefore keeps the state
                  // captured then, even if thirdCapture later holds another.
                  if (remembered == empty) {
                     StateSetter setter = new StateSetter((byte) 0);
                     remembered = setter;
                     setter.state = (ObservableState) state;
                     // Orders the store into setter.firstCapture before the stores that follow,
                     // including those made while handing the setter to composer.updateRememberedValue.
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(remembered);
                  }
                  // The remembered setter is passed with modifier to KotlinEquality.sized, and the result is
                  // what MaterializeCalls.materialize receives below.
                  BodyModifier chained = KotlinEquality.sized(modifier, (ValueHandler) remembered);
                  // Cases 1, 6 and 19 share one fixed sequence. First they take the policy, the
                  // hash of composer.compoundKeyHash, composer.currentLocalMap() and MaterializeCalls.materialize. Then come composer.startReusableNode, the
                  // composer.inserting branch, and the NodeWrites.set writes for NodeSetters.setMeasurePolicy, NodeSetters.setLocals and NodeSetters.setCompositeKeyHash, with NodeWrites.afterHash
                  // between the hash write and the NodeSetters.setModifier write. Keep the three copies in step when
                  // changing one.
                  BoxPolicyValue measurePolicy = BoxPolicyCalls.measurePolicy(NodeSetters.topStart, true);
                  // Long.hashCode folds the 64-bit value as (int)(compoundKeyHash ^ (compoundKeyHash >>> 32)). For example, compoundKeyHash
                  // = 0x100000002 gives 2 ^ 1 = 3.
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValueMap locals = composer.currentLocalMap();
                  BodyModifier materialized = MaterializeCalls.materialize(composer, chained);
                  composer.startReusableNode();
                  // Exactly one of composer.createNode() and composer.useNode() runs, chosen by composer.inserting. The
                  // NodeWrites.set writes that follow run on both paths.
                  if (composer.inserting) {
                     composer.createNode();
                  } else {
                     composer.useNode();
                  }
                  NodeWrites.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                  NodeWrites.set(NodeSetters.setLocals, composer, locals);
                  Integer integer = hashCode;
                  NodeWrites.set(NodeSetters.setCompositeKeyHash, composer, integer);
                  NodeWrites.afterHash(composer);
                  NodeWrites.set(NodeSetters.setModifier, composer, materialized);
                  NodeContentCalls.boxContent(0, content, composer, true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 2:
            {
               // When the lock is enabled and LockSettings.isVaultOpen() is false, this body only shows LockScreens.unlockScreen and
               // returns early, skipping both the pin holder path and the mode switch below. When
               // the lock is disabled, LockSettings.isVaultOpen() is never consulted.
               AppLockManager lockManager = (AppLockManager) secondCapture;
               PinHolder pinHolder = (PinHolder) thirdCapture;
               AppConfig config = (AppConfig) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               // Used as the format argument of lock_enable_intro and lock_change_intro, so both
               // texts receive 6. lock_turn_off_intro is loaded without arguments.
               Integer pinLength = 6;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  if (lockManager.isEnabled()) {
                     LockSettings lockState = LockSettings.instance;
                     if (!LockSettings.isVaultOpen()) {
                        // In this body, every composer.startReplaceGroup call is matched by a composer.endGroup(false) on
                        // the same path before leaving, this early exit included. A new branch
                        // must keep that pairing.
                        composer.startReplaceGroup(1205452214);
                        LockScreens.unlockScreen(0, composer);
                        composer.endGroup(false);
                        return unit;
                     }
                  }
                  // A non-null pinHolder takes priority over the mode in LockSettings.mode. Its PinHandoff callback of
                  // kind 9 is rebuilt when composer.changedInstance reports the holder changed or the slot reads
                  // as Empties.EMPTY, and is then passed to LockScreens.pinPrompt.
                  if (pinHolder != null) {
                     composer.startReplaceGroup(1205453637);
                     boolean holderChanged = composer.changedInstance(pinHolder);
                     Object remembered = composer.rememberedValue();
                     if (holderChanged || remembered == empty) {
                        PinHandoff callback = new PinHandoff((byte) 9);
                        remembered = callback;
                        callback.f = pinHolder;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                     }
                     LockScreens.pinPrompt((ValueHandler) remembered, composer, 0);
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(-1285523689);
                     LockSettings lockState = LockSettings.instance;
                     // A null mode maps to index -1 and leads only to the empty startReplaceGroup/endGroup pair.
                     // Otherwise the ordinal goes through LockFlowSwitchMap.$SwitchMap$unnamed$LockFlowMode: index 1 shows
                     // the lock_choose_pin prompt, 2 shows lock_change_pin, and 3 shows
                     // lock_turn_off.
                     LockFlowMode value = (LockFlowMode) LockSettings.mode.getValue();
                     int index;
                     if (value == null) {
                        index = -1;
                     } else {
                        index = LockFlowSwitchMap.$SwitchMap$unnamed$LockFlowMode[value.ordinal()];
                     }
                     if (index != -1) {
                        if (index != 1) {
                           if (index != 2) {
                              if (index != 3) {
                                 composer.startReplaceGroup(1205457483);
                                 composer.endGroup(false);
                                 SuspendChecks.throwNoWhenBranchMatched();
                                 return null;
                              }
                              // Unlike the other two prompts, this one passes true as both the
                              // third and the sixth argument of LockScreens.pinSetup and uses the trailing values
                              // 1772928 and 0. Its submit callback is a LockTurnOffStep of kind 2 built from
                              // config, rebuilt when composer.changedInstance reports config changed.
                              composer.startReplaceGroup(-1284613746);
                              String title = ResourceStrings.string(R.string.lock_turn_off, composer);
                              String intro = ResourceStrings.string(R.string.lock_turn_off_intro, composer);
                              boolean configChanged = composer.changedInstance(config);
                              Object remembered = composer.rememberedValue();
                              if (configChanged || remembered == empty) {
                                 remembered = new LockTurnOffStep(config, null, (byte) 2);
                                 composer.updateRememberedValue(remembered);
                              }
                              BinaryLambda onPin = (BinaryLambda) remembered;
                              // Each cancel handler is remembered with no input check, since LockFlowCancel
                              // takes only its kind byte. Indexes 1, 2 and 3 use kinds 17, 18 and
                              // 19 respectively.
                              Object rememberedCancel = composer.rememberedValue();
                              if (rememberedCancel == empty) {
                                 rememberedCancel = new LockFlowCancel((byte) 19);
                                 composer.updateRememberedValue(rememberedCancel);
                              }
                              LockScreens.pinSetup(title, intro, true, onPin, (ClickHandler) rememberedCancel, true, composer, 1772928, 0);
                              composer.endGroup(false);
                           } else {
                              // Here the submit callback captures lockManager rather than config,
                              // so it is rebuilt when composer.changedInstance reports lockManager changed. It
                              // is a g of kind 5, and the intro text gets the 6.
                              composer.startReplaceGroup(1205471989);
                              String title = ResourceStrings.string(R.string.lock_change_pin, composer);
                              String intro = ResourceStrings.formatted(R.string.lock_change_intro, new Object[]{pinLength}, composer);
                              boolean managerChanged = composer.changedInstance(lockManager);
                              Object remembered = composer.rememberedValue();
                              if (managerChanged || remembered == empty) {
                                 remembered = new PinEnrollStep(lockManager, null, (byte) 5);
                                 composer.updateRememberedValue(remembered);
                              }
                              BinaryLambda onPin = (BinaryLambda) remembered;
                              Object rememberedCancel = composer.rememberedValue();
                              if (rememberedCancel == empty) {
                                 rememberedCancel = new LockFlowCancel((byte) 18);
                                 composer.updateRememberedValue(rememberedCancel);
                              }
                              LockScreens.pinSetup(title, intro, true, onPin, (ClickHandler) rememberedCancel, false, composer, 200064, 64);
                              composer.endGroup(false);
                           }
                        } else {
                           // Passes false as the third argument of LockScreens.pinSetup, where the other two
                           // prompts pass true. Its PinEnrollStep callback of kind 4 is built from config.
                           composer.startReplaceGroup(1205458350);
                           String title = ResourceStrings.string(R.string.lock_choose_pin, composer);
                           String intro = ResourceStrings.formatted(R.string.lock_enable_intro, new Object[]{pinLength}, composer);
                           boolean configChanged = composer.changedInstance(config);
                           Object remembered = composer.rememberedValue();
                           if (configChanged || remembered == empty) {
                              remembered = new PinEnrollStep(config, null, (byte) 4);
                              composer.updateRememberedValue(remembered);
                           }
                           BinaryLambda onPin = (BinaryLambda) remembered;
                           Object rememberedCancel = composer.rememberedValue();
                           if (rememberedCancel == empty) {
                              rememberedCancel = new LockFlowCancel((byte) 17);
                              composer.updateRememberedValue(rememberedCancel);
                           }
                           LockScreens.pinSetup(title, intro, false, onPin, (ClickHandler) rememberedCancel, false, composer, 200064, 64);
                           composer.endGroup(false);
                        }
                     } else {
                        composer.startReplaceGroup(1205499819);
                        composer.endGroup(false);
                     }
                     // Pairs with composer.startReplaceGroup(-1285523689). It runs after each inner branch has
                     // made its own matching composer.endGroup(false).
                     composer.endGroup(false);
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 3:
            {
               BodyModifier modifier = (BodyModifier) secondCapture;
               CardStyle style = (CardStyle) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               CardCalls.card(modifier, style, content, composer, RestartCalls.updateChangedFlags(3073));
               return unit;
            }
         case 4:
            {
               ProviderValue state = (ProviderValue) secondCapture;
               ProviderStyle style = (ProviderStyle) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               ProviderContent.run(state, style, content, composer, RestartCalls.updateChangedFlags(1));
               return unit;
            }
         case 5:
            {
               BodyModifier modifier = (BodyModifier) secondCapture;
               ModifierContentStyle style = (ModifierContentStyle) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               KotlinEquality.box(modifier, style, content, composer, RestartCalls.updateChangedFlags(385));
               return unit;
            }
         case 6:
            {
               PaddingValuesRef padding = (PaddingValuesRef) secondCapture;
               ArrangementValue arrangement = (ArrangementValue) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // Padding goes on first through LambdaBodyCalls.padding. The padded modifier also passes through
                  // LambdaBodyCalls.paddingSymmetric with 16 and 0 only when two tests hold: BoxedDp.compare of the Ltr side of padding
                  // against 8 is negative, and BoxedDp.compare of padding.topPadding against 0 is positive. Otherwise
                  // padded is used unchanged.
                  BodyModifier padded = LambdaBodyCalls.padding(baseModifier, padding);
                  BodyModifier rowModifier = BoxedDp.compare(padding.calculateLeftPadding(LayoutDirection.Ltr), 8.0F) < 0 && BoxedDp.compare(padding.topPadding, 0.0F) > 0 ? LambdaBodyCalls.paddingSymmetric(padded, 16.0F, 0.0F, 2)
                        : padded;
                  ColumnPolicyValue measurePolicy = ColumnPolicyCalls.measurePolicy(arrangement, NodeSetters.start, composer, 0);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValueMap locals = composer.currentLocalMap();
                  BodyModifier materialized = MaterializeCalls.materialize(composer, rowModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode();
                  } else {
                     composer.useNode();
                  }
                  NodeWrites.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                  NodeWrites.set(NodeSetters.setLocals, composer, locals);
                  Integer integer = hashCode;
                  NodeWrites.set(NodeSetters.setCompositeKeyHash, composer, integer);
                  NodeWrites.afterHash(composer);
                  NodeWrites.set(NodeSetters.setModifier, composer, materialized);
                  // Content gets LayoutScopes.column and 6. This body then makes a composer.endGroup(true) call, which
                  // case 1 does not make after NodeContentCalls.boxContent.
                  content.invoke(LayoutScopes.column, composer, 6);
                  composer.endGroup(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 7:
            {
               BoxSpec spec = (BoxSpec) secondCapture;
               BodyModifier modifier = (BodyModifier) thirdCapture;
               EmptySlot content = (EmptySlot) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               RestartCalls.specBox(spec, modifier, content, composer, RestartCalls.updateChangedFlags(25017));
               return unit;
            }
         case 8:
            {
               String label = (String) thirdCapture;
               ClickHandler onClick = (ClickHandler) secondCapture;
               TextButtonContent content = (TextButtonContent) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               ButtonLabels.labelledTextButton(label, onClick, content, composer, RestartCalls.updateChangedFlags(49));
               return unit;
            }
         case 9:
            {
               AnimationStateCapture state = (AnimationStateCapture) secondCapture;
               ScopedContentStyle style = (ScopedContentStyle) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               SpacerCalls.scopedContent(state, style, content, composer, RestartCalls.updateChangedFlags(385));
               return unit;
            }
         case 10:
            {
               BoundScope scope = (BoundScope) secondCapture;
               OffsetState offsetState = (OffsetState) thirdCapture;
               AnimationStateCapture animationState = (AnimationStateCapture) firstCapture;
               // arg1 is unboxed as a Float, and arg2 is not read. The work goes to LaunchCalls.launch as a
               // SuspendAction over the offset and both states, with null for the two middle
               // arguments and 3 last.
               float offset = (Float) arg1;
               LaunchCalls.launch(scope, null, null, new SuspendAction(offset, offsetState, animationState, null), 3);
               return unit;
            }
         case 11:
            {
               ClickHandler onClick = (ClickHandler) secondCapture;
               PurgeStatus status = (PurgeStatus) thirdCapture;
               CapturedState state = (CapturedState) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // The ScreenContentLambda is built anew on every pass rather than remembered:
                  // kind 5 here and kind 6 in case 15. The fence orders its two capture stores
                  // before LambdaBodyCalls.rowContent wraps it under key -242027385.
                  ScreenContentLambda content = new ScreenContentLambda((byte) 5);
                  content.primary = status;
                  content.secondary = state;
                  VarHandle.storeStoreFence();
                  MaterialComposables.textButton(onClick, null, false, LambdaBodyCalls.rowContent(-242027385, content, composer), composer, 3072, 6);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 12:
            {
               AdminRoom room = (AdminRoom) thirdCapture;
               ClickHandler onDismiss = (ClickHandler) secondCapture;
               BinaryLambda onConfirm = (BinaryLambda) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               PurgeDialogCall.show(room, onDismiss, onConfirm, composer, RestartCalls.updateChangedFlags(49));
               return unit;
            }
         case 13:
            {
               Context context = (Context) secondCapture;
               RoomEvent event = (RoomEvent) thirdCapture;
               String text = (String) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // The non-short-circuit | makes composer.changedInstance run for context and event, and
                  // composer.changed run for text, on every pass, even after an earlier one has reported
                  // a change. With || the later calls would be skipped.
                  boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance(event) | composer.changed(text);
                  Object remembered = composer.rememberedValue();
                  if (inputsChanged || remembered == empty) {
                     SwitchTask task = new SwitchTask((byte) 12);
                     remembered = task;
                     task.value1 = context;
                     task.value2 = event;
                     task.value3 = text;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(remembered);
                  }
                  // The remembered SwitchTask of kind 12 goes to MaterialComposables.textButton with ButtonLabels.copy and the same
                  // 3072 and 6 used in cases 11 and 15.
                  MaterialComposables.textButton((ClickHandler) remembered, null, false, ButtonLabels.copy, composer, 3072, 6);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 14:
            {
               String title = (String) thirdCapture;
               ClickHandler onClick = (ClickHandler) secondCapture;
               ValueHandler content = (ValueHandler) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               MaterializeCalls.titledCard(title, onClick, content, composer, RestartCalls.updateChangedFlags(49));
               return unit;
            }
         case 15:
            {
               ClickHandler onClick = (ClickHandler) secondCapture;
               DeleteStatus status = (DeleteStatus) thirdCapture;
               CapturedState state = (CapturedState) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  ScreenContentLambda content = new ScreenContentLambda((byte) 6);
                  content.primary = status;
                  content.secondary = state;
                  VarHandle.storeStoreFence();
                  MaterialComposables.textButton(onClick, null, false, LambdaBodyCalls.rowContent(-1793824167, content, composer), composer, 3072, 6);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 16:
            {
               ScrollOffsetRef offsetRef = (ScrollOffsetRef) secondCapture;
               ScrollLogic logic = (ScrollLogic) thirdCapture;
               ScrollLogicHolder holder = (ScrollLogicHolder) firstCapture;
               float target = (Float) arg1;
               // The gap between target and offsetRef.offset is turned into a long through logic.reverseIfNeeded and
               // then logic.toOffset. It is handed to holder.logic's performScroll along with that object's scrollScope and 1. The
               // returned value comes back to a float through logic.toFloat and logic.reverseIfNeeded.
               long delta = logic.toOffset(logic.reverseIfNeeded(target - offsetRef.offset));
               ScrollLogic holderLogic = holder.logic;
               float consumed = logic.reverseIfNeeded(logic.toFloat(holderLogic.performScroll(holderLogic.scrollScope, delta, 1)));
               // offsetRef.offset grows by the amount converted back from holderLogic.performScroll, not by the
               // requested gap. So with offsetRef.offset = 10 and target = 25, it reaches 25 only if
               // that amount converts back to 15.
               offsetRef.offset += consumed;
               return unit;
            }
         case 17:
            {
               String label = (String) thirdCapture;
               ClickHandler onClick = (ClickHandler) secondCapture;
               ClickHandler onDismiss = (ClickHandler) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               LazyStatics.actionDialog(label, onClick, onDismiss, composer, RestartCalls.updateChangedFlags(433));
               return unit;
            }
         case 18:
            {
               BoxState state = (BoxState) secondCapture;
               BodyModifier modifier = (BodyModifier) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               StateBox.box(state, modifier, content, composer, RestartCalls.updateChangedFlags(1));
               return unit;
            }
         case 19:
            {
               RedactStatus status = (RedactStatus) secondCapture;
               String redactionId = (String) thirdCapture;
               ValueState checkFailed = (CapturedState) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // The outer column gets its policy from ColumnPolicyCalls.measurePolicy with ArrangementValues.spacedBy(8.0F) and NodeSetters.start. It then
                  // follows the same node sequence as case 1, keeping the four NodeSetters keys in locals
                  // for reuse by the inner row.
                  ColumnPolicyValue measurePolicy = ColumnPolicyCalls.measurePolicy(ArrangementValues.spacedBy(8.0F), NodeSetters.start, composer, 6);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  LocalValueMap locals = composer.currentLocalMap();
                  BodyModifier materialized = MaterializeCalls.materialize(composer, baseModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode();
                  } else {
                     composer.useNode();
                  }
                  ComposeKey setMeasurePolicy = NodeSetters.setMeasurePolicy;
                  NodeWrites.set(setMeasurePolicy, composer, measurePolicy);
                  ComposeKey setLocals = NodeSetters.setLocals;
                  NodeWrites.set(setLocals, composer, locals);
                  Integer integer = hashCode;
                  ComposeKey setHash = NodeSetters.setCompositeKeyHash;
                  NodeWrites.set(setHash, composer, integer);
                  NodeWrites.afterHash(composer);
                  ComposeKey setModifier = NodeSetters.setModifier;
                  NodeWrites.set(setModifier, composer, materialized);
                  // A finished status leaves only an empty startReplaceGroup/endGroup pair in place of the progress row.
                  // A null status still shows the row, with null passed to KotlinEquality.areEqual where
                  // status.status would go.
                  if (status != null && status.isFinished()) {
                     composer.startReplaceGroup(-534337903);
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(-534724225);
                     VerticalAlignmentValue verticalAlignment = NodeSetters.centerVertically;
                     RowPolicyValue rowPolicy = RowPolicyCalls.measurePolicy(ArrangementValues.start, verticalAlignment, composer, 48);
                     int rowHash = Long.hashCode(composer.compoundKeyHash);
                     LocalValueMap rowLocals = composer.currentLocalMap();
                     BodyModifier rowModifier = MaterializeCalls.materialize(composer, baseModifier);
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode();
                     } else {
                        composer.useNode();
                     }
                     NodeWrites.set(setMeasurePolicy, composer, rowPolicy);
                     NodeWrites.set(setLocals, composer, rowLocals);
                     // The row's hash is handled by NodeContentCalls.updateHash with setHash and the composer. This
                     // replaces the Integer, NodeWrites.set and NodeWrites.afterHash steps used for the outer column.
                     NodeContentCalls.updateHash(rowHash, composer, setHash, composer);
                     NodeWrites.set(setModifier, composer, rowModifier);
                     ProgressIndicators.circular(SizeModifierCalls.size(baseModifier, 20.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                     SpacerCalls.spacer(composer, SizeModifierCalls.width(12.0F));
                     // When KotlinEquality.areEqual of status.status and "active" is true, the label is
                     // redact_status_active. Otherwise it is redact_status_scheduled.
                     TextBlock.text(ResourceStrings.string(KotlinEquality.areEqual(status != null ? status.status : null, "active") ? R.string.redact_status_active
                           : R.string.redact_status_scheduled, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                           false, 0, 0, null, composer, 0, 0, 262142);
                     composer.endGroup(true);
                     composer.endGroup(false);
                  }
                  // Both sides of this check, and of the error check below, call composer.startReplaceGroup. A
                  // single composer.endGroup(false) after each check therefore covers either side.
                  if ((Boolean) checkFailed.getValue()) {
                     composer.startReplaceGroup(-432877429);
                     String failedText = ResourceStrings.string(R.string.delete_status_check_failed, composer);
                     int themeKey = ThemeStatusColors.KEY;
                     TextBlock.text(failedText, null, ThemeStatusColors.current(composer).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                           ((TypographyValues) composer.consume(TypographyLocal.key)).bodySmall, composer, 0, 0, 131066);
                  } else {
                     composer.startReplaceGroup(-534181167);
                  }
                  composer.endGroup(false);
                  String error;
                  if (status != null) {
                     error = status.error;
                  } else {
                     error = null;
                  }
                  if (error == null) {
                     composer.startReplaceGroup(-534152617);
                  } else {
                     composer.startReplaceGroup(-534152616);
                     TextBlock.text(error, null, ((ColorSchemeValues) composer.consume(ColorSchemeLocal.key)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                           0, 0, 262138);
                  }
                  composer.endGroup(false);
                  if (KotlinEquality.areEqual(status != null ? status.status : null, "complete")) {
                     composer.startReplaceGroup(-534035777);
                     // With no failed redactions, the summary is redact_status_all_done in color
                     // i. With, say, 3 failures, it is the plural redact_status_some_failed with
                     // count 3. Its second argument is StringCalls.take applied to the value IterableCalls.firstOrNull picks
                     // from failedRedactions.values() and 200, or to the empty string when that
                     // value is null, and it is shown in color n.
                     int failedCount = status.failedRedactions.size();
                     String summary;
                     if (failedCount == 0) {
                        summary = NodeContentCalls.groupString(composer, -432865408, R.string.redact_status_all_done, composer, false);
                     } else {
                        composer.startReplaceGroup(-432862857);
                        Integer count = failedCount;
                        String firstFailure = (String) IterableCalls.firstOrNull((Iterable) status.failedRedactions.values());
                        summary = ResourceStrings.plural(R.plurals.redact_status_some_failed, failedCount,
                              new Object[]{count, StringCalls.take(firstFailure == null ? "" : firstFailure, 200)}, composer);
                        composer.endGroup(false);
                     }
                     LambdaTextStyle summaryStyle = ((TypographyValues) composer.consume(TypographyLocal.key)).bodySmall;
                     long color;
                     // Repeats the failedCount == 0 test, so the summary text and its color are
                     // always picked by the same condition.
                     if (failedCount == 0) {
                        composer.startReplaceGroup(-432854538);
                        int themeKey = ThemeStatusColors.KEY;
                        color = ThemeStatusColors.current(composer).hintColor;
                     } else {
                        composer.startReplaceGroup(-432853963);
                        int themeKey = ThemeStatusColors.KEY;
                        color = ThemeStatusColors.current(composer).errorColor;
                     }
                     composer.endGroup(false);
                     TextBlock.text(summary, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(-533526447);
                     composer.endGroup(false);
                  }
                  // The redaction id line is shown on every non-skipped pass whatever the status,
                  // in color i with style MonospaceStyle.body. It is followed by the composer.endGroup(true) that pairs
                  // with the column.
                  String idText = ResourceStrings.formatted(R.string.redact_status_id, new Object[]{redactionId}, composer);
                  LambdaTextStyle idStyle = MonospaceStyle.body;
                  int themeKey = ThemeStatusColors.KEY;
                  TextBlock.text(idText, null, ThemeStatusColors.current(composer).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, idStyle, composer, 0, 0, 131066);
                  composer.endGroup(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 20:
            {
               BinaryLambda onSubmit = (BinaryLambda) secondCapture;
               ValueState textState = (CapturedState) thirdCapture;
               CapturedState extraState = (CapturedState) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  boolean submitChanged = composer.changed(onSubmit);
                  Object remembered = composer.rememberedValue();
                  if (submitChanged || remembered == empty) {
                     SwitchTask task = new SwitchTask((byte) 16);
                     remembered = task;
                     task.value1 = onSubmit;
                     task.value2 = textState;
                     task.value3 = extraState;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(remembered);
                  }
                  // Enabled only when textState holds at least 8 characters: "abcdefg" (7) leaves
                  // it disabled, and "abcdefgh" (8) enables it. The SwitchTask of kind 16 is
                  // rebuilt only when composer.changed reports onSubmit changed, not when either state
                  // object changes.
                  MaterialComposables.textButton((ClickHandler) remembered, null, ((String) textState.getValue()).length() >= 8, ButtonLabels.resetPassword, composer, 3072, 2);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 21:
            {
               String title = (String) thirdCapture;
               ClickHandler onDismiss = (ClickHandler) secondCapture;
               BinaryLambda onConfirm = (BinaryLambda) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               ElementEncoder.optionDialog(title, onDismiss, onConfirm, composer, RestartCalls.updateChangedFlags(49));
               return unit;
            }
         case 22:
            {
               BinaryLambda onConfirm = (BinaryLambda) secondCapture;
               Long firstValue = (Long) thirdCapture;
               Long secondValue = (Long) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  boolean inputsChanged = composer.changed(onConfirm) | composer.changed(firstValue) | composer.changed(secondValue);
                  Object remembered = composer.rememberedValue();
                  if (inputsChanged || remembered == empty) {
                     SwitchTask task = new SwitchTask((byte) 15);
                     remembered = task;
                     task.value1 = onConfirm;
                     task.value2 = firstValue;
                     task.value3 = secondValue;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(remembered);
                  }
                  // Enabled only when both Longs are non-null; for example, firstValue 5 with
                  // secondValue null stays disabled. The SwitchTask of kind 15 is rebuilt when
                  // composer.changed reports any of the three captures changed.
                  MaterialComposables.textButton((ClickHandler) remembered, null, firstValue != null && secondValue != null, ButtonLabels.save, composer, 3072, 2);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 23:
            {
               AdminUser user = (AdminUser) thirdCapture;
               Long value = (Long) firstCapture;
               ClickHandler onDismiss = (ClickHandler) secondCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               LambdaBodyCalls.userValueDialog(user, value, onDismiss, composer, RestartCalls.updateChangedFlags(9));
               return unit;
            }
         default:
            {
               // Reached for every kind outside 0 to 23. Two ProviderEffect objects, kinds 0 and 1, are each
               // rebuilt when composer.changedInstance reports the holder changed or their slot reads as Empties.EMPTY.
               // Each is passed with holder.value to LambdaBodyCalls.launchedEffect before body.a runs with the same value.
               ProviderHolder holder = (ProviderHolder) secondCapture;
               DefaultCaseBody body = (DefaultCaseBody) thirdCapture;
               ContentBlock content = (ContentBlock) firstCapture;
               ComposerImpl composer = (ComposerImpl) arg1;
               int changed = (Integer) arg2;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // Read once, so both LambdaBodyCalls.launchedEffect calls and body.a get the same ProviderValue even if holder.value
                  // is replaced during this pass.
                  ProviderValue value = holder.value;
                  boolean holderChanged = composer.changedInstance(holder);
                  Object remembered = composer.rememberedValue();
                  if (holderChanged || remembered == empty) {
                     remembered = new ProviderEffect(holder, null, (byte) 0);
                     composer.updateRememberedValue(remembered);
                  }
                  LambdaBodyCalls.launchedEffect((BinaryLambda) remembered, composer, value);
                  boolean holderChangedAgain = composer.changedInstance(holder);
                  Object rememberedSecond = composer.rememberedValue();
                  if (holderChangedAgain || rememberedSecond == empty) {
                     rememberedSecond = new ProviderEffect(holder, null, (byte) 1);
                     composer.updateRememberedValue(rememberedSecond);
                  }
                  LambdaBodyCalls.launchedEffect((BinaryLambda) rememberedSecond, composer, value);
                  body.invoke(value, content, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
      }
   }
}
