/*
 * Draws a user's third-party identifiers through the ComposerImpl passed to f. It shows a header with the
 * user's name, then one row per Threepid with its address, its medium label and a remove action.
 * Below come two selectors bound to phoneSelected, a text field bound to input, a save action and
 * an optional added/removed summary. All nine fields are copied into locals first, and the
 * callbacks given to MaterialComposables capture those values, not this object. Each layout node is opened with
 * startReusableNode, then createNode or useNode depending on composer.inserting, then four setter calls, and is closed by a later
 * endGroup(true).
 */
package unnamed;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.AdminUser;
import com.raldevex.synapsectrl.data.admin.Threepid;

import java.lang.invoke.VarHandle;
import java.util.ListIterator;

public final class ThreepidsBody implements BinaryLambda {
    /**
     * Only name is read, as the single format argument of the header string.
     */
    public AdminUser user;
    public ObservableList threepids;
    /**
     * Must be non-null for the save action to be enabled, and is captured by that action together
     * with secondaryValue.
     */
    public String primaryValue;
    public String secondaryValue;
    /**
     * When true, the save action is passed as disabled even if primaryValue is set.
     */
    public boolean busy;
    /**
     * removedCount and addedCount drive the trailing summary, which is shown when either is
     * positive.
     */
    public int removedCount;
    public int addedCount;
    /**
     * Read as a Boolean; it chooses which of the two selectors is passed true and which keyboard
     * type the field gets.
     */
    public CapturedState phoneSelected;
    /**
     * Holds the text field's String and is captured by the selector, input and save callbacks.
     */
    public CapturedState input;

    @Override
    public final Object f(Object o, Object o1) {
        ComposeKey modifierSetter = NodeSetters.setModifier;
        ComposeKey contentLocal = NodeSetters.setCompositeKeyHash;
        ComposeKey resolutionLocal = NodeSetters.setLocals;
        ComposeKey contentOffset = NodeSetters.setMeasurePolicy;
        AdminUser user = this.user;
        ObservableList threepids = this.threepids;
        String primaryValue = this.primaryValue;
        String secondaryValue = this.secondaryValue;
        boolean busy = this.busy;
        int removedCount = this.removedCount;
        int addedCount = this.addedCount;
        CapturedState phoneSelected = this.phoneSelected;
        CapturedState input = this.input;
        ComposerImpl composer = (ComposerImpl) o;
        int changed = (Integer) o1;
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = NodeSetters.start;
        // The body runs only when shouldExecute accepts the low bit of changed and whether its low two bits
        // differ from 2; for changed = 2 that second argument is false. If shouldExecute declines,
        // composer.skipToGroupEnd() runs instead and nothing is emitted.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScrollStateHolder scrollState = VerticalScrolling.rememberScrollState(composer);
            ModifierCompanion alignment = ModifierCompanion.INSTANCE;
            BodyModifier scrollModifier = VerticalScrolling.verticalScroll(alignment, scrollState, true);
            ColumnPolicyValue columnPolicy = ColumnPolicyCalls.measurePolicy(ArrangementValues.spacedBy(8.0F), horizontalAlignment, composer, 6);
            // Long.hashCode folds the 64-bit compoundKeyHash into an int as high half XOR low half, so compoundKeyHash = 5
            // gives 5.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocalMap();
            BodyModifier materialized = MaterializeCalls.materialize(composer, scrollModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeWrites.set(contentOffset, composer, columnPolicy);
            NodeWrites.set(resolutionLocal, composer, locals);
            NodeContentCalls.updateHash(keyHash, composer, contentLocal, composer);
            NodeWrites.set(modifierSetter, composer, materialized);
            TextBlock.text(ResourceStrings.formatted(R.string.threepids_body, new Object[]{user.name}, composer), null,
                    ((ColorSchemeValues) composer.consume(ColorSchemeLocal.key)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypographyValues) composer.consume(TypographyLocal.key)).bodySmall, composer, 0, 0, 131066);
            // Each branch opens a group with its own key, and the endGroup(false) below closes whichever
            // one ran, so the group count matches on either path; only the empty case adds the
            // threepids_none text.
            if (threepids.isEmpty()) {
                composer.startReplaceGroup(-609191346);
                String noneText = ResourceStrings.string(R.string.threepids_none, composer);
                int stableFlag = ThemeStatusColors.KEY;
                TextBlock.text(noneText, null, ThemeStatusColors.current(composer).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262138);
            } else {
                composer.startReplaceGroup(-1704994309);
            }
            composer.endGroup(false);
            composer.startReplaceGroup(-609187485);
            // empty is reassigned to Empties.EMPTY on every pass, including the one that breaks, so it is
            // set before the button row compares against it even when the list is empty.
            ListIterator iterator = threepids.listIterator();
            EmptySlot empty;
            while (true) {
                StateListIterator listIterator = (StateListIterator) iterator;
                boolean hasNext = listIterator.hasNext();
                empty = Empties.EMPTY;
                if (!hasNext) {
                    break;
                }
                Threepid threepid = (Threepid) listIterator.next();
                FillWidthModifier fillWidth = SizeModifierCalls.fillMaxWidth;
                VerticalAlignmentValue verticalAlignment = NodeSetters.centerVertically;
                // Each entry gets a row spanning SizeModifierCalls.fillMaxWidth. Inside it, a column with modifier
                // RowWeight(1.0F, true) holds the two text lines, and the remove action follows that
                // column.
                RowPolicyValue rowPolicy = RowPolicyCalls.measurePolicy(ArrangementValues.start, verticalAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocals = composer.currentLocalMap();
                BodyModifier rowModifier = MaterializeCalls.materialize(composer, fillWidth);
                ComposeUiNodeCompanion.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                NodeWrites.set(contentOffset, composer, rowPolicy);
                NodeWrites.set(resolutionLocal, composer, rowLocals);
                NodeContentCalls.updateHash(rowKeyHash, composer, contentLocal, composer);
                NodeWrites.set(modifierSetter, composer, rowModifier);
                RowWeight weight = new RowWeight(1.0F, true);
                ColumnPolicyValue textColumnPolicy = ColumnPolicyCalls.measurePolicy(ArrangementValues.top, horizontalAlignment, composer, 0);
                int textColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap textColumnLocals = composer.currentLocalMap();
                BodyModifier textColumnModifier = MaterializeCalls.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                NodeWrites.set(contentOffset, composer, textColumnPolicy);
                NodeWrites.set(resolutionLocal, composer, textColumnLocals);
                NodeContentCalls.updateHash(textColumnKeyHash, composer, contentLocal, composer);
                NodeWrites.set(modifierSetter, composer, textColumnModifier);
                String address = threepid.address;
                String medium = threepid.medium;
                LambdaTextStyle addressStyle = MonospaceStyle.body;
                int stableFlag = ThemeStatusColors.KEY;
                TextBlock.text(address, null, ThemeStatusColors.current(composer).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, addressStyle,
                        composer, 0, 0, 131066);
                int groupKey;
                int labelRes;
                // Media "email" and "msisdn" are replaced by the threepid_email and threepid_phone
                // strings. Any other medium opens and closes an empty group and is shown raw:
                // "msisdn" shows the phone label while "foo" shows "foo".
                if (KotlinEquality.areEqual(medium, "email")) {
                    groupKey = 1498344064;
                    labelRes = R.string.threepid_email;
                    medium = NodeContentCalls.groupString(composer, groupKey, labelRes, composer, false);
                } else if (!KotlinEquality.areEqual(medium, "msisdn")) {
                    composer.startReplaceGroup(1498349599);
                    composer.endGroup(false);
                } else {
                    groupKey = 1498346880;
                    labelRes = R.string.threepid_phone;
                    medium = NodeContentCalls.groupString(composer, groupKey, labelRes, composer, false);
                }
                LambdaTextStyle mediumStyle = ((TypographyValues) composer.consume(TypographyLocal.key)).bodySmall;
                TextBlock.text(medium, null, ThemeStatusColors.current(composer).hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, mediumStyle,
                        composer, 0, 0, 131066);
                // Closes the text column; the later endGroup(true) closes the entry's row.
                composer.endGroup(true);
                // The remove action is rebuilt when changedInstance reports this threepid as changed or when the
                // slot read by rememberedValue still holds Empties.EMPTY. Each row's cached action therefore holds its
                // current entry and the shared list; otherwise the stored one is reused.
                boolean threepidChanged = composer.changedInstance(threepid);
                Object onRemove = composer.rememberedValue();
                if (threepidChanged || onRemove == empty) {
                    ThreepidRemoveAction removeAction = new ThreepidRemoveAction((byte) 14);
                    onRemove = removeAction;
                    removeAction.f = threepids;
                    removeAction.g = threepid;
                    // The fence orders the f and g writes before updateRememberedValue stores the object, so the
                    // stored action is never seen without its captured values.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(onRemove);
                }
                MaterialComposables.textButton((ClickHandler) onRemove, null, false, LambdaBodyCalls.removeLabel, composer, 3072, 6);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            RowPolicyValue buttonRowPolicy = RowPolicyCalls.measurePolicy(ArrangementValues.spacedBy(8.0F), NodeSetters.top, composer, 6);
            int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap buttonRowLocals = composer.currentLocalMap();
            BodyModifier buttonRowModifier = MaterializeCalls.materialize(composer, alignment);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeWrites.set(contentOffset, composer, buttonRowPolicy);
            NodeWrites.set(resolutionLocal, composer, buttonRowLocals);
            NodeContentCalls.updateHash(buttonRowKeyHash, composer, contentLocal, composer);
            NodeWrites.set(modifierSetter, composer, buttonRowModifier);
            // emailSelected is the negation of phoneSelected, so exactly one of the two selectors
            // is passed true.
            boolean emailSelected = !(Boolean) phoneSelected.getValue();
            Object onSelectEmail = composer.rememberedValue();
            // The selector callbacks are built only while the slot holds Empties.EMPTY and are reused on
            // every later pass, keeping the phoneSelected and input they captured.
            if (onSelectEmail == empty) {
                ThreepidMediumChooser selectEmail = new ThreepidMediumChooser((byte) 3);
                onSelectEmail = selectEmail;
                selectEmail.f = phoneSelected;
                selectEmail.g = input;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onSelectEmail);
            }
            MaterialComposables.radioButton(emailSelected, (ClickHandler) onSelectEmail, LambdaBodyCalls.emailLabel, null, composer, 432);
            boolean phoneIsSelected = (Boolean) phoneSelected.getValue();
            Object onSelectPhone = composer.rememberedValue();
            int phoneKeyboard = 4;
            if (onSelectPhone == empty) {
                ThreepidMediumChooser selectPhone = new ThreepidMediumChooser((byte) 4);
                onSelectPhone = selectPhone;
                selectPhone.f = phoneSelected;
                selectPhone.g = input;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onSelectPhone);
            }
            MaterialComposables.radioButton(phoneIsSelected, (ClickHandler) onSelectPhone, LambdaBodyCalls.phoneLabel, null, composer, 432);
            composer.endGroup(true);
            String value = (String) input.getValue();
            // The keyboard type is 6 when phoneSelected is false and 4 when it is true.
            int keyboardType = !((Boolean) phoneSelected.getValue()).booleanValue() ? 6 : phoneKeyboard;
            KeyboardOptionsSpec keyboardOptions = new KeyboardOptionsSpec(keyboardType, 0, 121);
            FillWidthModifier fieldModifier = SizeModifierCalls.fillMaxWidth;
            Object onValueChange = composer.rememberedValue();
            if (onValueChange == empty) {
                ThreepidInputUpdater inputUpdater = new ThreepidInputUpdater((byte) 16);
                onValueChange = inputUpdater;
                inputUpdater.f = input;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onValueChange);
            }
            ValueHandler onInputChange = (ValueHandler) onValueChange;
            // Unlike the other callbacks, the label content is created anew on each pass and
            // wrapped by LambdaBodyCalls.rowContent under the fixed key 479509433.
            ThreepidFieldLabel labelContent = new ThreepidFieldLabel((byte) 10);
            labelContent.f = phoneSelected;
            VarHandle.storeStoreFence();
            MaterialComposables.outlinedTextField(value, onInputChange, fieldModifier, false, null, LambdaBodyCalls.rowContent(479509433, labelContent, composer), null,
                    null, null, null, false, null, keyboardOptions, null, true, 0, composer, 197040, 24576, 45016);
            // The non-short-circuit | makes both composer.changed checks run on every pass, even when
            // the first already reports a change.
            boolean saveChanged = composer.changed(primaryValue) | composer.changed(secondaryValue);
            Object onSave = composer.rememberedValue();
            if (saveChanged || onSave == empty) {
                ThreepidAddAction saveAction = new ThreepidAddAction((byte) 7);
                onSave = saveAction;
                saveAction.f = primaryValue;
                saveAction.g = threepids;
                saveAction.h = secondaryValue;
                saveAction.i = input;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onSave);
            }
            // Enabled only when primaryValue is non-null and busy is false; with a null
            // primaryValue it stays disabled whatever busy is.
            MaterialComposables.textButton((ClickHandler) onSave, null, primaryValue != null && !busy, LambdaBodyCalls.addLabel, composer, 3072, 2);
            // With addedCount = 2 and removedCount = 0 the summary uses color i; any removedCount
            // above 0 switches it to color n. The format takes addedCount first, then
            // removedCount.
            if (removedCount <= 0 && addedCount <= 0) {
                composer.startReplaceGroup(-1702553989);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1702824588);
                String changesText = ResourceStrings.formatted(R.string.threepids_changes, new Object[]{addedCount, removedCount},
                        composer);
                LambdaTextStyle changesStyle = ((TypographyValues) composer.consume(TypographyLocal.key)).bodySmall;
                long changesColor;
                if (removedCount > 0) {
                    composer.startReplaceGroup(-609112565);
                    int stableFlag = ThemeStatusColors.KEY;
                    changesColor = ThemeStatusColors.current(composer).errorColor;
                } else {
                    composer.startReplaceGroup(-609111892);
                    int stableFlag = ThemeStatusColors.KEY;
                    changesColor = ThemeStatusColors.current(composer).hintColor;
                }
                composer.endGroup(false);
                TextBlock.text(changesText, null, changesColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, changesStyle,
                        composer, 0, 0, 131066);
                composer.endGroup(false);
            }
            // Closes the outer column opened at the top of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
