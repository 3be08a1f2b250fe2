/*
 * Renders one of several admin UI fragments from a single callable object whose f method picks a
 * body by the byte given at construction. Callers fill the four untyped slots, first through
 * fourth, before f runs. Each branch casts those slots to the types it needs, so the slot contents
 * must match the chosen branch. Most branches lay out text, input fields and icon buttons for
 * confirmation, password reset, rate limits, purge status and delete status. The others forward
 * the slots straight to helpers such as AdminComposables.roomDetails or
 * AbstractValueEncoder.RateLimitEditor. Callbacks built inside a branch capture the
 * ObservableState slots, so edits flow back into state that the caller owns.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.AdminRoom;
import com.raldevex.synapsectrl.data.admin.AdminUser;
import com.raldevex.synapsectrl.data.admin.DeleteStatus;
import com.raldevex.synapsectrl.data.admin.PurgeStatus;
import com.raldevex.synapsectrl.data.admin.RateLimit;
import com.raldevex.synapsectrl.data.admin.ShutdownRoom;
import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;
import java.util.List;

// Composable lambda shared by several admin screen sections; charIndex selects which body runs.
public final class AdminScreenContent implements BinaryLambda {

    /**
     * Untyped slot read by every branch of f, with a meaning that depends on charIndex: the title
     * in branch 0, the user id in branch 1, the RateLimit in branch 2. A value of the wrong type
     * makes the cast in f throw ClassCastException.
     */
    public Object first;
    /**
     * Second slot. In the layout branches it is usually an ObservableState that a text field reads
     * and that the callbacks built in f write back to, such as typedText in branch 0 or
     * messagesText in branch 2.
     */
    public Object second;
    /**
     * Third slot. Among other values it holds the string to type in branch 0, the Context in
     * branch 1, the remove Action in branch 2, and the PurgeStatus or DeleteStatus in branches 7
     * and 9.
     */
    public Object third;
    /**
     * Fourth slot. Branch 0 accepts null here and then draws no extra content; the other branches
     * cast it to their own types and use it without a null check.
     */
    public Object fourth;
    /**
     * Selects the branch of f. It is final and set only by the constructor, so one instance always
     * renders the same fragment. Values 0 to 11 have their own branches, and every other byte
     * value, negative ones included, reaches the default rate-limit editor branch.
     */
    public final byte charIndex;

    /**
     * Takes only the branch selector. The four slots start as null and must be assigned before f
     * is called for any branch that dereferences them.
     */
    public AdminScreenContent(byte b) {
        this.charIndex = b;
    }

    /**
     * Casts changedArg to Integer in every branch, so a null or non-Integer argument fails before
     * anything is drawn. Branches 4, 5, 6, 8, 11 and default discard the number and pass a
     * ChangedFlags.changedMask value instead. The remaining branches use its low two bits to
     * choose between drawing the body and calling U.
     */
    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // Read on every call but used only by branches 7 and 9, as the spacing of the row that
        // holds the progress indicator.
        SpacingSpec defaultSpacing = Dimens.defaultSpacing;
        // InputState.none is the base passed to AdminComposables.alignedModifier in the layout
        // branches, and to Sizes.sizeIn for the size-20 progress indicator.
        InputState inputState = InputState.none;
        // The byte is widened to int for the switch, so a charIndex of -1 goes to default rather
        // than to any numbered case.
        switch (this.charIndex) {
            case 0: {
                // Confirmation body: it shows the title, optional extra content, a type-to-confirm
                // prompt, the value to type and a text field bound to typedText.
                String title = (String) this.first;
                BinaryLambda extraContent = (BinaryLambda) this.fourth;
                String confirmValue = (String) this.third;
                ObservableState typedText = (ObservableState) this.second;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The body is drawn only when shouldExecute, given the low bit of changed and whether the low
                // two bits differ from 2, returns true. For changed = 2 the arguments are 0 and
                // false; for changed = 3 they are 1 and true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SpacerModifier spacer = SpacerBuilder.spacer(Dimens.dp(10.0F), ComposeKeys.spacerKey, composer, 6);
                    // Long.hashCode folds the 64-bit compoundKeyHash into an int as (int)(compoundKeyHash ^ (compoundKeyHash >>> 32)); for compoundKeyHash
                    // = 0x100000002 it yields 3. The result is stored under ComposeKeys.hashKey
                    // below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ScreenModifier alignedModifier = AdminComposables.alignedModifier(composer, inputState);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    // Exactly one of createNode or useNode runs, chosen by the inserting flag, after startReusableNode and before any
                    // keyed value is set; every container in this class repeats this step.
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    // The keyed values always follow a fixed order: layout value, local map, hash,
                    // then finishUpdates, and the aligned modifier last. Nested rows keep the same
                    // order but set the hash through HashUpdates.setCompositeHash.
                    ComposerUpdates.set(ComposeKeys.layoutKey, composer, spacer);
                    ComposerUpdates.set(ComposeKeys.compositionKey, composer, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposeKey hashKey = ComposeKeys.hashKey;
                    ComposerUpdates.set(hashKey, composer, keyHashValue);
                    ComposerUpdates.finishUpdates(composer);
                    ComposeKey modifierKey = ComposeKeys.modifierKey;
                    ComposerUpdates.set(modifierKey, composer, alignedModifier);
                    TextComposable.Text(title, null, ((Theme) composer.consume(ThemeLocal.key)).bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    // extraContent is optional. When it is null only startReplaceGroup is called, with a different
                    // constant, so callers may leave the fourth slot unset for this branch.
                    if (extraContent == null) {
                        composer.startReplaceGroup(-1070359958);
                    } else {
                        composer.startReplaceGroup(-450169737);
                        extraContent.f(composer, 0);
                    }
                    composer.endGroup(false);
                    TextComposable.Text(StringResolver.stringResource(R.string.type_to_confirm, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131070);
                    // The exact text the user must type is drawn in the accent colour from ThemeStatusColors.current,
                    // separately from the prompt above it.
                    TextComposable.Text(confirmValue, null, ThemeStatusColors.current(composer).accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Palette.secondary, composer, 0, 0, 131066);
                    String currentText = (String) typedText.getValue();
                    TextOptions textOptions = new TextOptions(0, 0, 125);
                    TextStyleRef textStyleRef = Sizes.textStyle;
                    // When the value read back equals Empties.sentinel, a StateSetter capturing
                    // typedText is built, stored through updateRememberedValue and used. Otherwise the object read
                    // back is passed on, so later passes keep using the first setter.
                    Object nextSlot = composer.rememberedValue();
                    if (nextSlot == Empties.sentinel) {
                        StateSetter stateSetter = new StateSetter((byte) 5);
                        stateSetter.state = typedText;
                        // The store-store fence keeps the write of the state field ordered before
                        // the setter is handed to updateRememberedValue, so no store of the setter can be seen before
                        // its captured state.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(stateSetter);
                        nextSlot = stateSetter;
                    }
                    // The field shows typedText's current value and sends changes through the
                    // setter above, so typing updates the same ObservableState the caller passed
                    // in.
                    ButtonComposables.textField(currentText, (BooleanCallback) nextSlot, textStyleRef, false, null, null, null, null, null, null, false, null, textOptions, null, true, 0, composer, 432, 24960, 45048);
                    composer.endGroup(true);
                } else {
                    // The slots are already cast above, so a slot of the wrong type throws even on
                    // a pass that draws nothing.
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit.INSTANCE, whether or not it drew anything.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Password reset body: a message naming userId, a password field, a row holding
                // confirm and logout icon buttons, and a toggle for logging out devices.
                String userId = (String) this.first;
                ObservableState newPassword = (ObservableState) this.second;
                Context context = (Context) this.third;
                ObservableState logoutDevices = (ObservableState) this.fourth;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SpacerModifier spacer = SpacerBuilder.spacer(Dimens.dp(10.0F), ComposeKeys.spacerKey, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ScreenModifier alignedModifier = AdminComposables.alignedModifier(composer, inputState);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeKey layoutKey = ComposeKeys.layoutKey;
                    ComposerUpdates.set(layoutKey, composer, spacer);
                    ComposeKey compositionKey = ComposeKeys.compositionKey;
                    ComposerUpdates.set(compositionKey, composer, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposeKey hashKey = ComposeKeys.hashKey;
                    ComposerUpdates.set(hashKey, composer, keyHashValue);
                    ComposerUpdates.finishUpdates(composer);
                    ComposeKey modifierKey = ComposeKeys.modifierKey;
                    ComposerUpdates.set(modifierKey, composer, alignedModifier);
                    // userId is the single format argument of reset_password_body.
                    TextComposable.Text(StringResolver.formatWithArgs(R.string.reset_password_body, new Object[]{userId}, composer), null, ((Theme) composer.consume(ThemeLocal.key)).bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    String password = (String) newPassword.getValue();
                    TextColor textColor = Palette.secondary;
                    TextStyleRef textStyleRef = Sizes.textStyle;
                    // Same reuse rule as the confirm field: a StateBinding tagged 26 wrapping
                    // newPassword is created only when the value read back is Empties.sentinel.
                    Object nextSlot = composer.rememberedValue();
                    if (nextSlot == Empties.sentinel) {
                        StateBinding stateBinding = new StateBinding((byte) 26);
                        stateBinding.state = newPassword;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(stateBinding);
                        nextSlot = stateBinding;
                    }
                    ButtonComposables.textField(password, (BooleanCallback) nextSlot, textStyleRef, false, textColor, null, null, null, null, null, false, null, null, null, true, 0, composer, 432, 24576, 49128);
                    // The nested row set up here, with 8-unit spacing, holds the two icon buttons.
                    // The toggle is emitted after the endGroup(true) that follows them.
                    PaddingValue rowPolicy = Spacers.measurePolicy(Dimens.dp(8.0F), ComposeKeys.paddingKey, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap rowLocalMap = composer.currentLocalMap();
                    ScreenModifier rowModifier = AdminComposables.alignedModifier(composer, inputState);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdates.set(layoutKey, composer, rowPolicy);
                    ComposerUpdates.set(compositionKey, composer, rowLocalMap);
                    // The row's own hash goes through HashUpdates.setCompositeHash rather than the
                    // direct set and finishUpdates used for the outer container.
                    HashUpdates.setCompositeHash(rowKeyHash, composer, hashKey, composer);
                    ComposerUpdates.set(modifierKey, composer, rowModifier);
                    // The confirm action captures only newPassword and is built only when the slot
                    // is still Empties.sentinel. Later changes to userId or context never rebuild
                    // it.
                    Object confirmSlot = composer.rememberedValue();
                    if (confirmSlot == Empties.sentinel) {
                        StateWriteAction actionCallback2 = new StateWriteAction((byte) 4);
                        actionCallback2.state = newPassword;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(actionCallback2);
                        confirmSlot = actionCallback2;
                    }
                    ButtonComposables.iconButton((Action) confirmSlot, null, false, ActionIcons.confirmIcon, composer, 3078, 6);
                    // The non-short-circuit | makes both changedInstance(context) and changed(userId) run on every
                    // pass, even when the first already returns true. The SwitchTask is rebuilt
                    // when either returns true or the slot is still Empties.sentinel.
                    boolean inputsChanged = composer.changedInstance(context) | composer.changed(userId);
                    Object logoutSlot = composer.rememberedValue();
                    if (inputsChanged || logoutSlot == Empties.sentinel) {
                        // The logout action captures context, userId and newPassword. newPassword
                        // is not among the compared inputs, so a new state object on its own
                        // leaves the old action in place.
                        SwitchTask switchTask = new SwitchTask((byte) 17);
                        switchTask.value1 = context;
                        switchTask.value2 = userId;
                        switchTask.value3 = newPassword;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(switchTask);
                        logoutSlot = switchTask;
                    }
                    ButtonComposables.iconButton((Action) logoutSlot, null, false, ActionIcons.logoutIcon, composer, 3072, 6);
                    composer.endGroup(true);
                    String logoutLabel = StringResolver.stringResource(R.string.logout_devices_too, composer);
                    // logoutDevices must hold a Boolean; a null value throws NullPointerException
                    // at the booleanValue call.
                    boolean logoutChecked = ((Boolean) logoutDevices.getValue()).booleanValue();
                    Object toggleSlot = composer.rememberedValue();
                    if (toggleSlot == Empties.sentinel) {
                        StateBinding toggleBinding = new StateBinding((byte) 27);
                        toggleBinding.state = logoutDevices;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(toggleBinding);
                        toggleSlot = toggleBinding;
                    }
                    // The toggle reads logoutDevices and writes through the StateBinding tagged
                    // 27, which is built once above.
                    AnimationSpecs.toggle(logoutLabel, null, logoutChecked, null, (BooleanCallback) toggleSlot, composer, 24624, 8);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Rate limit body: explanatory text, fields for messages per second and burst
                // count, and a remove button only when a limit is present.
                RateLimit rateLimit = (RateLimit) this.first;
                Action removeAction = (Action) this.third;
                ObservableState messagesText = (ObservableState) this.second;
                ObservableState burstText = (ObservableState) this.fourth;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SpacerModifier spacer = SpacerBuilder.spacer(Dimens.dp(10.0F), ComposeKeys.spacerKey, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ScreenModifier alignedModifier = AdminComposables.alignedModifier(composer, inputState);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdates.set(ComposeKeys.layoutKey, composer, spacer);
                    ComposerUpdates.set(ComposeKeys.compositionKey, composer, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposeKey hashKey = ComposeKeys.hashKey;
                    ComposerUpdates.set(hashKey, composer, keyHashValue);
                    ComposerUpdates.finishUpdates(composer);
                    ComposeKey modifierKey = ComposeKeys.modifierKey;
                    ComposerUpdates.set(modifierKey, composer, alignedModifier);
                    TextComposable.Text(StringResolver.stringResource(R.string.rate_limit_body, composer), null, ((Theme) composer.consume(ThemeLocal.key)).bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131066);
                    String messages = (String) messagesText.getValue();
                    TextOptions messagesOptions = new TextOptions(3, 0, 123);
                    TextStyleRef textStyleRef = Sizes.textStyle;
                    Object messagesSlot = composer.rememberedValue();
                    if (messagesSlot == Empties.sentinel) {
                        StateBinding messagesBinding = new StateBinding((byte) 28);
                        messagesBinding.state = messagesText;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(messagesBinding);
                        messagesSlot = messagesBinding;
                    }
                    // The messages field carries ActionIcons.clearIcon and the burst field
                    // ActionIcons.copyIcon. Apart from that, and the state each one is bound to,
                    // the two fields share their style, options and flags.
                    ButtonComposables.textField(messages, (BooleanCallback) messagesSlot, textStyleRef, false, null, ActionIcons.clearIcon, null, null, null, null, false, null, messagesOptions, null, true, 0, composer, 197040, 24960, 45016);
                    String burst = (String) burstText.getValue();
                    TextOptions burstOptions = new TextOptions(3, 0, 123);
                    Object burstSlot = composer.rememberedValue();
                    if (burstSlot == Empties.sentinel) {
                        StateBinding burstBinding = new StateBinding((byte) 29);
                        burstBinding.state = burstText;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(burstBinding);
                        burstSlot = burstBinding;
                    }
                    ButtonComposables.textField(burst, (BooleanCallback) burstSlot, textStyleRef, false, null, ActionIcons.copyIcon, null, null, null, null, false, null, burstOptions, null, true, 0, composer, 197040, 24960, 45016);
                    // The remove button appears only when rateLimit is non-null and at least one
                    // of messagesPerSecond or burstCount is non-null. A RateLimit with both values
                    // null shows no button, and neither does a null rateLimit.
                    if (rateLimit == null || !(rateLimit.messagesPerSecond != null || rateLimit.burstCount != null)) {
                        composer.startReplaceGroup(669731943);
                    } else {
                        composer.startReplaceGroup(-1225324368);
                        // removeAction is passed unchanged from the third slot; it is read only on
                        // this path.
                        ButtonComposables.iconButton(removeAction, null, false, ActionIcons.removeIcon, composer, 3072, 6);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // Hosts arbitrary content inside a container whose modifier carries a callback on
                // hostState, then shows composableSlotHost with an action that also captures
                // hostState.
                ScreenModifier modifier = (ScreenModifier) this.first;
                ObservableState hostState = (ObservableState) this.second;
                ComposableSlot content = (ComposableSlot) this.third;
                ComposableSlotHost composableSlotHost = (ComposableSlotHost) this.fourth;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The StateSetter tagged 4 is created only when the slot holds
                    // Empties.sentinel, and is attached to the caller's modifier through
                    // KeyUtils.withCallback.
                    Object callbackSlot = composer.rememberedValue();
                    if (callbackSlot == Empties.sentinel) {
                        StateSetter stateSetter = new StateSetter((byte) 4);
                        stateSetter.state = hostState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(stateSetter);
                        callbackSlot = stateSetter;
                    }
                    ScreenModifier withCallback = KeyUtils.withCallback(modifier, (BooleanCallback) callbackSlot);
                    // Unlike the other layout branches, this container has no spacer; its layout
                    // value is ValueFactory.resolve(ComposeKeys.valueKey, true).
                    ResolvedValue resolve = ValueFactory.resolve(ComposeKeys.valueKey, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ScreenModifier alignedModifier = AdminComposables.alignedModifier(composer, withCallback);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdates.set(ComposeKeys.layoutKey, composer, resolve);
                    ComposerUpdates.set(ComposeKeys.compositionKey, composer, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposeKey hashKey = ComposeKeys.hashKey;
                    ComposerUpdates.set(hashKey, composer, keyHashValue);
                    ComposerUpdates.finishUpdates(composer);
                    ComposeKey modifierKey = ComposeKeys.modifierKey;
                    ComposerUpdates.set(modifierKey, composer, alignedModifier);
                    // content is drawn inside the container with 0 as its changed value, before
                    // the host action slot is read.
                    content.f(composer, 0);
                    Object actionSlot = composer.rememberedValue();
                    if (actionSlot == Empties.sentinel) {
                        CheckedAction checkedAction = new CheckedAction((byte) 7);
                        checkedAction.state = hostState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(checkedAction);
                        actionSlot = checkedAction;
                    }
                    // The CheckedAction tagged 7 captures hostState, so the modifier callback and
                    // the host action both work on the same state object.
                    composableSlotHost.show((Action) actionSlot, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // Forwards the four slots to Widgets.LabeledButton. changedArg is only checked for
                // type and null, and ChangedFlags.changedMask(1) is passed in its place.
                String label = (String) this.first;
                BooleanCallback booleanCallback = (BooleanCallback) this.fourth;
                String value = (String) this.third;
                ScreenModifier modifier = (ScreenModifier) this.second;
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                Widgets.LabeledButton(label, booleanCallback, value, modifier, composer, ChangedFlags.changedMask(1));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Forwards to ChangedFlags.panel in an order that differs from the slots: the
                // third slot is the modifier, the fourth the ServerPanel, and the second the
                // RoomPanel, which comes last.
                ValueHolder valueHolder = (ValueHolder) this.first;
                ScreenModifier modifier = (ScreenModifier) this.third;
                ServerPanel serverPanel = (ServerPanel) this.fourth;
                RoomPanel roomPanel = (RoomPanel) this.second;
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                ChangedFlags.panel(valueHolder, modifier, serverPanel, roomPanel, composer, ChangedFlags.changedMask(1));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // Forwards to ThemedContainer.render in a reordered sequence: the third slot, a
                // Label, goes second, and the second slot, the content, goes last. The mask
                // argument is 433.
                Theme theme = (Theme) this.first;
                Label label = (Label) this.third;
                ContentColorSet contentColorSet = (ContentColorSet) this.fourth;
                ComposableSlot composableSlot = (ComposableSlot) this.second;
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                ThemedContainer.render(theme, label, contentColorSet, composableSlot, composer, ChangedFlags.changedMask(433));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // Purge progress body. First it shows one of three things: a gone message, nothing
                // when the status is terminal, or a spinner row with an active message. Optional
                // check-failed, error and completion lines follow, and the purge id is always
                // shown.
                PurgeStatus purgeStatus = (PurgeStatus) this.third;
                String purgeId = (String) this.first;
                ReadableState gone = (ObservableState) this.second;
                ReadableState checkFailed = (ObservableState) this.fourth;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Spacing here is 8 units, against the 10 used by branches 0 to 2.
                    SpacerModifier spacer = SpacerBuilder.spacer(Dimens.dp(8.0F), ComposeKeys.spacerKey, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ScreenModifier alignedModifier = AdminComposables.alignedModifier(composer, inputState);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeKey layoutKey = ComposeKeys.layoutKey;
                    ComposerUpdates.set(layoutKey, composer, spacer);
                    ComposeKey compositionKey = ComposeKeys.compositionKey;
                    ComposerUpdates.set(compositionKey, composer, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposeKey hashKey = ComposeKeys.hashKey;
                    ComposerUpdates.set(hashKey, composer, keyHashValue);
                    ComposerUpdates.finishUpdates(composer);
                    ComposeKey modifierKey = ComposeKeys.modifierKey;
                    ComposerUpdates.set(modifierKey, composer, alignedModifier);
                    // gone is tested before the status, so a gone purge shows the gone message
                    // even when purgeStatus reports terminal.
                    if (((Boolean) gone.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-481169529);
                        TextComposable.Text(StringResolver.stringResource(R.string.purge_status_gone, composer), null, ThemeStatusColors.current(composer).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.endGroup(false);
                    } else if (purgeStatus != null && purgeStatus.isTerminal()) {
                        composer.startReplaceGroup(-480700716);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-481023612);
                        // The spinner row uses defaultSpacing under ComposeKeys.arrangementKey. It
                        // holds an indicator sized 20 through Sizes.sizeIn, then a 12-unit spacer,
                        // then the active text.
                        PaddingValue rowPolicy = Spacers.measurePolicy(defaultSpacing, ComposeKeys.arrangementKey, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocalMap = composer.currentLocalMap();
                        ScreenModifier rowModifier = AdminComposables.alignedModifier(composer, inputState);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdates.set(layoutKey, composer, rowPolicy);
                        ComposerUpdates.set(compositionKey, composer, rowLocalMap);
                        HashUpdates.setCompositeHash(rowKeyHash, composer, hashKey, composer);
                        ComposerUpdates.set(modifierKey, composer, rowModifier);
                        CircularProgress.indicator(Sizes.sizeIn(inputState, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                        PlatformTextActions.verticalSpacer(composer, Sizes.height(12.0F));
                        TextComposable.Text(StringResolver.stringResource(R.string.purge_status_active, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    // Shown only when checkFailed is true and gone is false; gone is read a second
                    // time here. With both true, only the gone message above appears.
                    if (((Boolean) checkFailed.getValue()).booleanValue() && !((Boolean) gone.getValue()).booleanValue()) {
                        composer.startReplaceGroup(815779080);
                        TextComposable.Text(StringResolver.stringResource(R.string.delete_status_check_failed, composer), null, ThemeStatusColors.current(composer).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131066);
                    } else {
                        composer.startReplaceGroup(-480535052);
                    }
                    composer.endGroup(false);
                    // The error is read only when purgeStatus is non-null. A null error draws
                    // nothing; otherwise the error appears in the theme's error colour.
                    String error = purgeStatus != null ? purgeStatus.error : null;
                    if (error == null) {
                        composer.startReplaceGroup(-480506502);
                    } else {
                        composer.startReplaceGroup(-480506501);
                        TextComposable.Text(error, null, ((Theme) composer.consume(ThemeLocal.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    }
                    composer.endGroup(false);
                    // The completion hint appears only when KeyUtils.matches accepts the status
                    // against "complete". When purgeStatus is null, null is passed as the status.
                    if (KeyUtils.matches(purgeStatus != null ? purgeStatus.status : null, "complete")) {
                        composer.startReplaceGroup(-480402279);
                        TextComposable.Text(StringResolver.stringResource(R.string.purge_status_done_hint, composer), null, ThemeStatusColors.current(composer).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131066);
                    } else {
                        composer.startReplaceGroup(-480284076);
                    }
                    composer.endGroup(false);
                    // The purge id line is drawn in every state, gone and terminal included.
                    TextComposable.Text(StringResolver.formatWithArgs(R.string.purge_status_id, new Object[]{purgeId}, composer), null, ThemeStatusColors.current(composer).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Palette.secondary, composer, 0, 0, 131066);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // Forwards to AdminComposables.roomDetails, with the third slot as the first
                // argument and 385 as the mask value.
                AdminRoom adminRoom = (AdminRoom) this.third;
                String roomId = (String) this.first;
                Action action = (Action) this.fourth;
                ShowDialogState showDialogState = (ShowDialogState) this.second;
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                AdminComposables.roomDetails(adminRoom, roomId, action, showDialogState, composer, ChangedFlags.changedMask(385));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                // Room deletion status body. It is built like the purge branch but tests
                // isFinished, chooses between active and scheduled text, and lists the shutdown
                // result.
                DeleteStatus deleteStatus = (DeleteStatus) this.third;
                String deleteId = (String) this.first;
                ReadableState gone = (ObservableState) this.second;
                ReadableState checkFailed = (ObservableState) this.fourth;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SpacerModifier spacer = SpacerBuilder.spacer(Dimens.dp(8.0F), ComposeKeys.spacerKey, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    ScreenModifier alignedModifier = AdminComposables.alignedModifier(composer, inputState);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeKey layoutKey = ComposeKeys.layoutKey;
                    ComposerUpdates.set(layoutKey, composer, spacer);
                    ComposeKey compositionKey = ComposeKeys.compositionKey;
                    ComposerUpdates.set(compositionKey, composer, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposeKey hashKey = ComposeKeys.hashKey;
                    ComposerUpdates.set(hashKey, composer, keyHashValue);
                    ComposerUpdates.finishUpdates(composer);
                    ComposeKey modifierKey = ComposeKeys.modifierKey;
                    ComposerUpdates.set(modifierKey, composer, alignedModifier);
                    if (((Boolean) gone.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1041467202);
                        TextComposable.Text(StringResolver.stringResource(R.string.delete_status_gone, composer), null, ThemeStatusColors.current(composer).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.endGroup(false);
                    } else if (deleteStatus != null && deleteStatus.isFinished()) {
                        composer.startReplaceGroup(1042002448);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1041616126);
                        PaddingValue rowPolicy = Spacers.measurePolicy(defaultSpacing, ComposeKeys.arrangementKey, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocalMap = composer.currentLocalMap();
                        ScreenModifier rowModifier = AdminComposables.alignedModifier(composer, inputState);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdates.set(layoutKey, composer, rowPolicy);
                        ComposerUpdates.set(compositionKey, composer, rowLocalMap);
                        HashUpdates.setCompositeHash(rowKeyHash, composer, hashKey, composer);
                        ComposerUpdates.set(modifierKey, composer, rowModifier);
                        CircularProgress.indicator(Sizes.sizeIn(inputState, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                        PlatformTextActions.verticalSpacer(composer, Sizes.height(12.0F));
                        // The text is delete_status_active when the status matches "active", and
                        // delete_status_scheduled otherwise. Any other status text, or a missing
                        // status, reads as scheduled.
                        TextComposable.Text(StringResolver.stringResource(KeyUtils.matches(deleteStatus != null ? deleteStatus.status : null, "active") ? R.string.delete_status_active : R.string.delete_status_scheduled, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    if (((Boolean) checkFailed.getValue()).booleanValue() && !((Boolean) gone.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-104932788);
                        TextComposable.Text(StringResolver.stringResource(R.string.delete_status_check_failed, composer), null, ThemeStatusColors.current(composer).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131066);
                    } else {
                        composer.startReplaceGroup(1042168112);
                    }
                    composer.endGroup(false);
                    String error = deleteStatus != null ? deleteStatus.error : null;
                    if (error == null) {
                        composer.startReplaceGroup(1042196662);
                    } else {
                        composer.startReplaceGroup(1042196663);
                        TextComposable.Text(error, null, ((Theme) composer.consume(ThemeLocal.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    }
                    composer.endGroup(false);
                    // Shutdown details are shown only when deleteStatus and its shutdownRoom are
                    // both non-null. The lists inside are then used without null checks, so
                    // kickedUsers, failedToKickUsers and localAliases must be non-null.
                    ShutdownRoom shutdownRoom = deleteStatus != null ? deleteStatus.shutdownRoom : null;
                    if (shutdownRoom == null) {
                        composer.startReplaceGroup(1042308200);
                        composer.endGroup(false);
                    } else {
                        List kickedUsers = shutdownRoom.kickedUsers;
                        composer.startReplaceGroup(1042308201);
                        if (!kickedUsers.isEmpty()) {
                            composer.startReplaceGroup(-121211106);
                            // Only the number of kicked users is shown; for a list of three
                            // entries the format argument is the Integer 3.
                            TextComposable.Text(StringResolver.formatWithArgs(R.string.delete_status_kicked, new Object[]{Integer.valueOf(kickedUsers.size())}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131070);
                        } else {
                            composer.startReplaceGroup(537533527);
                        }
                        composer.endGroup(false);
                        if (!shutdownRoom.failedToKickUsers.isEmpty()) {
                            composer.startReplaceGroup(537597015);
                            // Users that could not be kicked are joined by
                            // CollectionUtils.joinToString with ", " as the separator and shown in
                            // the alert colour.
                            TextComposable.Text(StringResolver.formatWithArgs(R.string.delete_status_not_kicked, new Object[]{CollectionUtils.joinToString(shutdownRoom.failedToKickUsers, ", ", null, null, null, 62)}, composer), null, ThemeStatusColors.current(composer).alertColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131066);
                        } else {
                            composer.startReplaceGroup(537750775);
                        }
                        composer.endGroup(false);
                        if (!shutdownRoom.localAliases.isEmpty()) {
                            composer.startReplaceGroup(-121198674);
                            // Local aliases are joined the same way but drawn in the default text
                            // colour.
                            TextComposable.Text(StringResolver.formatWithArgs(R.string.delete_status_aliases, new Object[]{CollectionUtils.joinToString(shutdownRoom.localAliases, ", ", null, null, null, 62)}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131070);
                        } else {
                            composer.startReplaceGroup(537934295);
                        }
                        composer.endGroup(false);
                        // newRoomId is optional; only a non-null id adds the new-room line.
                        String newRoomId = shutdownRoom.newRoomId;
                        if (newRoomId == null) {
                            composer.startReplaceGroup(537971401);
                        } else {
                            composer.startReplaceGroup(537971402);
                            TextComposable.Text(StringResolver.formatWithArgs(R.string.delete_status_new_room, new Object[]{newRoomId}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColorSet) composer.consume(ContentColorLocal.key)).contentColor, composer, 0, 0, 131070);
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                    }
                    // The deletion id is always drawn last, in the hint colour, even when the room
                    // is gone or the deletion has finished.
                    TextComposable.Text(StringResolver.formatWithArgs(R.string.delete_status_id, new Object[]{deleteId}, composer), null, ThemeStatusColors.current(composer).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Palette.secondary, composer, 0, 0, 131066);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                // Shows a single icon button whose action, a ServerSummary, captures the
                // container, the server state, the server and the context.
                AppConfig appContainer = (AppConfig) this.first;
                Server server = (Server) this.third;
                Context context = (Context) this.fourth;
                ObservableState serverState = (ObservableState) this.second;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The non-short-circuit | makes all three changedInstance calls run on every pass. The
                    // action is rebuilt when any of them returns true or the slot holds
                    // Empties.sentinel. serverState is not compared, so a new state object on its
                    // own keeps the old action.
                    boolean inputsChanged = composer.changedInstance(appContainer) | composer.changedInstance(server) | composer.changedInstance(context);
                    Object nextSlot = composer.rememberedValue();
                    if (inputsChanged || nextSlot == Empties.sentinel) {
                        ServerSummary serverSummary = new ServerSummary((byte) 6);
                        serverSummary.container = appContainer;
                        serverSummary.state = serverState;
                        serverSummary.server = server;
                        serverSummary.context = context;
                        // The fence orders the four field writes before the ServerSummary is
                        // handed to updateRememberedValue.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(serverSummary);
                        nextSlot = serverSummary;
                    }
                    ButtonComposables.iconButton((Action) nextSlot, null, false, Launchers.leadingIcon, composer, 3072, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                // Forwards to StringResolver.userSection, passing the third slot, an Integer,
                // ahead of the second slot's Action, with 393 as the mask value.
                AdminUser adminUser = (AdminUser) this.first;
                Integer number = (Integer) this.third;
                Action action = (Action) this.second;
                BinaryLambda content = (BinaryLambda) this.fourth;
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                StringResolver.userSection(adminUser, number, action, content, composer, ChangedFlags.changedMask(393));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Reached for every charIndex outside 0 to 11. Forwards to
                // AbstractValueEncoder.RateLimitEditor with the third slot as primaryAction ahead
                // of the second slot's secondaryAction, and 49 as the mask value.
                RateLimit rateLimit = (RateLimit) this.first;
                Action secondaryAction = (Action) this.second;
                BinaryLambda content = (BinaryLambda) this.fourth;
                Action primaryAction = (Action) this.third;
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                AbstractValueEncoder.RateLimitEditor(rateLimit, primaryAction, secondaryAction, content, composer, ChangedFlags.changedMask(49));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
