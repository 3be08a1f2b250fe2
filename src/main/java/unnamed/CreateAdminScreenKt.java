/*
 * Compose screen for creating a user on the current server. It reads the session's server state to
 * get a host and keeps four remembered states: username, display name, a password seeded with a
 * random token, and an admin flag. It normalizes and validates the username and works out whether
 * creation is allowed. It then emits nested layout nodes and wires each field and button to
 * callbacks that are remembered and rebuilt only when their captured inputs change. Remembered
 * slots are read in a fixed order on every composition.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;

import java.lang.invoke.VarHandle;
import java.util.Locale;

public abstract class CreateAdminScreenKt {
    /**
     * Accepted localpart characters are lowercase letters, digits and . _ = - / +, one or more;
     * the pattern is matched against the normalized username.
     */
    public static final RegexPattern emailPattern = new RegexPattern("^[a-z0-9._=\\-/+]+$");

    /**
     * arg carries the caller's change flags; when shouldExecute reports nothing to do, the body is
     * skipped via skipToGroupEnd and only the restart scope is refreshed.
     */
    public static final void CreateAdminScreen(int arg, Composer composer) {
        composer.startRestartGroup(1320062232);
        if (composer.shouldExecute(arg & 1, arg != 0)) {
            Context context = (Context) composer.consume(LocalContext.CURRENT);
            AppConfig config = ComposeHelpersKt.getContainer(context);
            ActionCallback onAuth = (ActionCallback) composer.consume(LocalActionCallback.CURRENT);
            ObservableState initialState = KeyUtils.collectState(config.sessionManager.sessionFlow, composer);
            ServerSession model = (ServerSession) initialState.getValue();
            // The host defaults to empty when there is no session or the server reports no host,
            // so later steps never see null.
            String host = "";
            if (model != null) {
                String hostName = model.server.getHost();
                if (hostName != null) {
                    host = hostName;
                }
            }

            // Remembered store whose busy flag blocks creation and whose runner is rendered at the
            // end of the screen.
            MessageSink host2 = Widgets.rememberStore(composer);
            Object cached;
            EmptySlotMarker empty = Empties.EMPTY;
            // Remember pattern: the slot holds Empties.EMPTY only on first composition, so the
            // initial state is created and stored once and reused afterward. Each rememberedValue
            // call reads the next slot, so these calls must keep a fixed order.
            Object cursor = composer.rememberedValue();
            if (cursor == empty) {
                cached = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(cached);
            } else {
                cached = cursor;
            }

            ObservableState usernameField = (ObservableState) cached;

            cursor = composer.rememberedValue();
            if (cursor == empty) {
                cursor = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(cursor);
            }

            ObservableState displayNameField = (ObservableState) cursor;

            cursor = composer.rememberedValue();
            if (cursor == empty) {
                // The password field starts filled with a random token rather than empty.
                cursor = StateFactory.mutableStateOf(Widgets.randomToken());
                composer.updateRememberedValue(cursor);
            }

            ObservableState passwordField = (ObservableState) cursor;

            cursor = composer.rememberedValue();
            if (cursor == empty) {
                cursor = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cursor);
            }

            ObservableState adminFlag = (ObservableState) cursor;

            // Username normalization: trim, take the part before "@", then the part before ':',
            // then lowercase.
            String trimmed = StringSlice.trim((String) usernameField.getValue()).toString();

            String withoutAt = StringSlice.substringBefore(trimmed, "@");
            String localpart = StringSlice.substringBeforeChar(withoutAt, ':');

            // Locale.ROOT keeps lowercasing independent of the device locale, so for example "I"
            // becomes "i" everywhere.
            String username = localpart.toLowerCase(Locale.ROOT);

            // An empty localpart is invalid even before the pattern is checked.
            boolean valid = username.length() > 0 && CreateAdminScreenKt.emailPattern.matches(username);

            String result = "";
            // When the username is invalid, the normalized value is empty; this value feeds the
            // username label, the copy action and the create action.
            String normalizedTrimmed = valid ? Widgets.normalizeHost(username, host) : result;

            boolean canCreate = false;
            // Creation needs four things: a valid username, a password of at least 8 chars, a
            // store that isn't busy, and a session whose server isn't read-only. For example, a
            // 7-char password keeps the button disabled.
            if (valid && ((String) passwordField.getValue()).length() >= 8 && !((Boolean) host2.busy.getValue()).booleanValue()) {
                ServerSession session = (ServerSession) initialState.getValue();
                if (session != null && !session.server.readOnly) {
                    canCreate = true;
                }
            }

            ScopeManager.startScope(0, composer);

            TextStyleRef bodyMedium = Sizes.TEXT_STYLE;

            // Outer box
            ResolvedValue rv = ValueFactory.resolve(ComposeKeys.DEFAULT_VALUE, false);
            // Every layout node follows the same order. First capture the compound hash and
            // composition context and materialize the modifier. Then start the node, creating it
            // when inserting and reusing it otherwise. Finally set the layout, context, hash and
            // modifier.
            int sh = Long.hashCode(composer.compoundKeyHash);
            CompositionContext cct = composer.getCompositionContext();
            ScreenModifier boxModifier = AdminComposables.materialize(composer, bodyMedium);
            UiNodeConstructor boxTrace = UiNodeConstructor.CONSTRUCTOR;
            boxTrace.getClass();
            composer.startNode();
            if (composer.inserting) composer.createNode();
            else composer.useNode();
            ComposeKey setResolvedValue = ComposeKeys.SET_RESOLVED;
            ComposerUpdates.set(setResolvedValue, composer, rv);
            ComposeKey setComposition = ComposeKeys.SET_COMPOSITION_CONTEXT;
            ComposerUpdates.set(setComposition, composer, cct);
            ComposeKey setHash = ComposeKeys.SET_COMPOUND_HASH;
            ComposerUpdates.set(setHash, composer, sh);
            ComposerUpdates.commit(composer);
            ComposeKey setModifier = ComposeKeys.SET_MODIFIER;
            ComposerUpdates.set(setModifier, composer, boxModifier);

            // Screen column
            MeasurePolicy rowScope = ComposeKeys.ROW_POLICY;
            // This node holds the title and the scrollable body.
            RowLayout rowLayout = RowMeasurePolicy.layout(Alignment.CENTER_VERTICAL, rowScope, composer, 0);
            int sh1 = Long.hashCode(composer.compoundKeyHash);
            CompositionContext cct1 = composer.getCompositionContext();
            ScreenModifier rowModifier = AdminComposables.materialize(composer, bodyMedium);

            composer.startNode();
            if (composer.inserting) composer.createNode();
            else composer.useNode();

            ComposerUpdates.set(setResolvedValue, composer, rowLayout);
            ComposerUpdates.set(setComposition, composer, cct1);
            ComposerHashing.updateHash(sh1, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, rowModifier);

            String headerTitle = StringResolver.stringResource(R.string.create_user, composer);
            AnimationSpecs.Title(headerTitle, false, null, composer, 0, 6);

            // Scrollable content
            ScreenModifier scrollModifier = ComposeHelpersKt.withPaddingEdgesDefaults(SynapseUiUtils.toFlow2(SynapseUiUtils.withUnconfinedSemantics(Launchers.verticalScroll(bodyMedium, Launchers.rememberScrollState(composer), true))), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            // The scrollable body uses a remembered scroll state and spaces its children 12 apart.
            RowLayout rowLayout1 = RowMeasurePolicy.layout(Alignment.spacedBy(12.0f), rowScope, composer, 6);
            int sh2 = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionContext1 = composer.getCompositionContext();
            ScreenModifier rowModifier1 = AdminComposables.materialize(composer, scrollModifier);

            composer.startNode();
            if (composer.inserting) composer.createNode();
            else composer.useNode();

            ComposerUpdates.set(setResolvedValue, composer, rowLayout1);
            ComposerUpdates.set(setComposition, composer, compositionContext1);
            ComposerHashing.updateHash(sh2, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, rowModifier1);

            // Form fields
            float horizontalPadding = SpacingTokens.MEDIUM;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Form fields get symmetric MEDIUM horizontal padding and 12 spacing.
            ScreenModifier paddedModifier = ComposeHelpersKt.withPaddingSymmetricDefaults(emptyModifier, horizontalPadding, 0.0f, 2);
            RowLayout rowLayout2 = RowMeasurePolicy.layout(Alignment.spacedBy(12.0f), rowScope, composer, 6);
            int sh3 = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionContext2 = composer.getCompositionContext();
            ScreenModifier rowModifier2 = AdminComposables.materialize(composer, paddedModifier);

            composer.startNode();
            if (composer.inserting) composer.createNode();
            else composer.useNode();

            ComposerUpdates.set(setResolvedValue, composer, rowLayout2);
            ComposerUpdates.set(setComposition, composer, compositionContext2);
            ComposerHashing.updateHash(sh3, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, rowModifier2);

            String username2 = (String) usernameField.getValue();
            // The error shows only for non-blank input that fails validation, so an untouched
            // empty field is not flagged.
            boolean usernameError = !StringSlice.isBlank((String) usernameField.getValue()) && !valid;

            TextOptions flags = new TextOptions(2, 0, 121);
            TextStyleRef plainTextTheme = Sizes.FIELD_STYLE;
            Object usernameState = composer.rememberedValue();

            // The setter is created once and bound to usernameField; the store-store fence orders
            // that field write before the object is published into the remembered slot.
            if (usernameState == empty) {
                StateSetter usernameSetter = new StateSetter((byte) 6);
                usernameState = usernameSetter;
                usernameSetter.state = usernameField;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(usernameState);
            }
            BooleanCallback usernameChangeCallback = (BooleanCallback) usernameState;

            // The label is rebuilt on every composition so it shows the current valid flag and
            // normalized value.
            UsernameLabel usernameLabel = new UsernameLabel((byte) 1);
            usernameLabel.valid = valid;
            usernameLabel.host = normalizedTrimmed;
            usernameLabel.usernameState = usernameField;
            VarHandle.storeStoreFence();
            // rememberAnimationState holds the label under a fixed key so the same slot is reused.
            ButtonComposables.TextField(username2, usernameChangeCallback, plainTextTheme, false, null, Launchers.LEADING_ICON, null, null, null, ComposeHelpersKt.rememberAnimationState(-1719873246, usernameLabel, composer), usernameError, null, flags, null, true, 0, composer, 805503408, 24576, 43480);

            String displayName = (String) displayNameField.getValue();
            Object displayNameState = composer.rememberedValue();

            if (displayNameState == empty) {
                StateSetter displaySetter = new StateSetter((byte) 7);
                displayNameState = displaySetter;
                displaySetter.state = displayNameField;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(displayNameState);
            }
            BooleanCallback displayChangeCallback = (BooleanCallback) displayNameState;

            ButtonComposables.TextField(displayName, displayChangeCallback, plainTextTheme, false, null, Launchers.TRAILING_ICON, null, null, null, null, false, null, null, null, true, 0, composer, 197040, 24576, 49112);

            String passwordValue = (String) passwordField.getValue();
            // A password error means 1 to 7 chars: length 5 is flagged, while lengths 0 and 8 are
            // not.
            boolean passwordError = ((String) passwordField.getValue()).length() > 0 && ((String) passwordField.getValue()).length() < 8;

            TextColor focusBorderColor = Palette.HINT;
            Object passwordState = composer.rememberedValue();
            if (passwordState == empty) {
                StateSetter passwordSetter = new StateSetter((byte) 8);
                passwordState = passwordSetter;
                passwordSetter.state = passwordField;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(passwordState);
            }
            BooleanCallback passwordChangeCallback = (BooleanCallback) passwordState;

            // The password field uses the HINT focus color and shows supporting text alongside the
            // error flag.
            ButtonComposables.TextField(passwordValue, passwordChangeCallback, plainTextTheme, false, focusBorderColor, Launchers.PASSWORD_LABEL, null, null, null, Launchers.PASSWORD_SUPPORT, passwordError, null, null, null, true, 0, composer, 805503408, 24576, 47560);

            // Password action buttons
            PaddingValue columnLayout = Spacers.layout(Alignment.spacedBy(8.0f), ComposeKeys.COLUMN_POLICY, composer, 6);
            // Node for the generate and copy buttons, spaced 8 apart.
            int sh4 = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionContext3 = composer.getCompositionContext();
            ScreenModifier columnModifier = AdminComposables.materialize(composer, emptyModifier);

            composer.startNode();
            if (composer.inserting) composer.createNode();
            else composer.useNode();

            ComposerUpdates.set(setResolvedValue, composer, columnLayout);
            ComposerUpdates.set(setComposition, composer, compositionContext3);
            ComposerHashing.updateHash(sh4, composer, setHash, composer);
            ComposerUpdates.set(setModifier, composer, columnModifier);

            // The generate action is remembered once and bound to passwordField.
            Object generateState = composer.rememberedValue();
            if (generateState == empty) {
                CheckedAction generateAction = new CheckedAction((byte) 9);
                generateState = generateAction;
                generateAction.state = passwordField;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(generateState);
            }
            ButtonComposables.Button((Action) generateState, null, false, Launchers.GENERATE_CONTENT, composer, 3078, 6);

            boolean contextChanged = composer.changedInstance(context);
            boolean hostChanged = composer.changed(normalizedTrimmed);
            boolean storeChanged = composer.changedInstance(host2);
            // Bitwise | makes every changed check run on every composition. The copy action is
            // rebuilt when the context, normalized value or store differ, so it never holds stale
            // ones.
            boolean shouldInvalidate = contextChanged | hostChanged | storeChanged;
            Object copyAction = composer.rememberedValue();

            if (shouldInvalidate || copyAction == empty) {
                ServerSummary localCopyAction = new ServerSummary((byte) 1);
                copyAction = localCopyAction;
                localCopyAction.context = context;
                localCopyAction.host = normalizedTrimmed;
                localCopyAction.store = host2;
                localCopyAction.passwordState = passwordField;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(copyAction);
            }
            ButtonComposables.Button((Action) copyAction, null, false, Launchers.COPY_CONTENT, composer, 3072, 6);
            // These two endGroup calls close the button node and the form node, in reverse order
            // of opening.
            composer.endGroup(true);
            composer.endGroup(true);

            String footerText = StringResolver.stringResource(R.string.create_admin_footer, composer);

            FooterAction footerAction = new FooterAction((byte) 0);
            // adminFlag is bound to the footer action and reused below as the create action's
            // admin state.
            ObservableState adminFlowState = footerAction.state = adminFlag;
            VarHandle.storeStoreFence();
            // The footer section shows the admin footer text, with its action held through
            // rememberAnimationState.
            AnimationSpecs.FooterSection(null, null, footerText, ComposeHelpersKt.rememberAnimationState(882380453, footerAction, composer), composer, 3072, 3);
            String noteText = StringResolver.stringResource(R.string.create_user_note, composer);
            TextColor secondaryColor = ((ThemeTokens) composer.consume(ContentColorLocal.CURRENT)).secondaryText;
            long captionMedium = ((Theme) composer.consume(ThemeLocal.CURRENT)).background;
            ScreenModifier modifier2 = ComposeHelpersKt.withPaddingSymmetricDefaults(emptyModifier, horizontalPadding, 0.0f, 2);
            // The note text is drawn in the theme's secondary text color.
            TextComposable.Text(noteText, modifier2, captionMedium, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, secondaryColor, composer, 0, 0, 131064);
            String createLabel = StringResolver.stringResource(R.string.create_user, composer);
            ScreenModifier buttonModifier = ComposeHelpersKt.withPaddingSymmetricDefaults(plainTextTheme, horizontalPadding, 0.0f, 2);
            // The create action is rebuilt when the server state, store, normalized value, context
            // or auth callback change. The three field states are the same remembered objects
            // every time, so they need no check.
            boolean invalidateComposition = composer.changed(initialState) | composer.changedInstance(host2) | composer.changed(normalizedTrimmed) | composer.changedInstance(context) | composer.changedInstance(onAuth);
            Object compositionScope = composer.rememberedValue();

            if (invalidateComposition || compositionScope == empty) {
                CreateUserAction createUserAction = new CreateUserAction((byte) 0);
                compositionScope = createUserAction;
                createUserAction.store = host2;
                createUserAction.serverState = initialState;
                createUserAction.host = normalizedTrimmed;
                createUserAction.context = context;
                createUserAction.actionCallback = onAuth;
                createUserAction.passwordState = passwordField;
                createUserAction.displayNameState = displayNameField;
                createUserAction.adminState = adminFlowState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(compositionScope);
            }
            Action createAction = (Action) compositionScope;
            // The button is enabled only when canCreate holds.
            AnimationSpecs.PrimaryButton(createLabel, createAction, buttonModifier, null, canCreate, composer, 0, 8);

            // Closes the scrollable node and the title-and-body node.
            composer.endGroup(true);
            composer.endGroup(true);
            SelectionState bottomSheetContent = host2.state;
            // The store's runner is drawn after that content with a scope modifier, before the
            // outer box is closed.
            EffectRunner.run(bottomSheetContent, SynapseUiUtils.toFlow2(ModifierFactory.FACTORY.apply(emptyModifier, ComposeKeys.SCOPE_HOLDER)), null, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, a new restart block is attached to it after the
        // fence.
        ScopeUpdater composerScope = composer.endRestartGroup();
        if (composerScope != null) {
            ComposeKey restartBlock = new ComposeKey((byte) 8);
            VarHandle.storeStoreFence();
            composerScope.block = restartBlock;
        }
    }
}
