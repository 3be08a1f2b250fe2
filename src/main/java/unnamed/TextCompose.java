/*
 * Builds reusable interface pieces on a Composer (avatars, error text with retry, chip rows,
 * spacing, a progress box, text fields, cards, caption pills and a phrase-confirmed dialog) and
 * adds string helpers for sizes, dates, identifiers and random tokens. Every composable here
 * follows one protocol: open a restart group, fold each argument's changed state into a dirty
 * bitmask, then either run the body or skip to the group end, and finally give any returned scope
 * a block holding the arguments. Remembered values are read and written in a fixed order. Each one
 * is built only when its slot is empty or when a watched input changed. Layout nodes are created
 * while the composer is inserting and reused otherwise. Each node then gets its measure policy,
 * local map, composite key and modifier in the same order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public abstract class TextCompose {

    /**
     * Accepts a bracketed address such as "[::1]" or a dot-separated name of letters, digits and
     * hyphens with an optional trailing dot, each optionally followed by a colon and one to five
     * digits; "a.b:80" and "a.b." match, "a_b" fails on the underscore, and the port is not
     * range-checked, so ":99999" passes too.
     */
    public static final PatternHolder HOST_PATTERN =
            new PatternHolder("^(\\[[0-9A-Fa-f:.]+]|[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.?)(:[0-9]{1,5})?$");

    /**
     * Requires at least one character, all of them letters, digits, underscores or hyphens;
     * "a_b-1" matches, while "a.b" and the empty string do not.
     */
    public static final PatternHolder ALPHANUMERIC_PATTERN = new PatternHolder("^[A-Za-z0-9_-]+$");

    /**
     * Draws a square avatar with rounded corners, showing a loaded image when one is available and
     * otherwise the uppercased first letter of displayName; bit 4 of defaults means the caller
     * omitted size, which then becomes 40.
     */
    public static final void ProfileAvatar(String avatarUrl, String displayName, float size, Composer composer, int changed, int defaults) {
        if (displayName == null) {
            throw new NullPointerException();
        }
        composer.startRestartGroup(753304455);
        // Each argument owns a two-bit slot in dirty: 4 marks the URL changed and 2 unchanged, 32
        // and 16 do the same for the display name, and 256 and 128 for the size.
        int dirty = (composer.changed(avatarUrl) ? 4 : 2) | changed | (composer.changed(displayName) ? 32 : 16);
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            // A defaulted size writes 0x180 into its slot instead of comparing values, and a
            // caller that already filled that slot in changed skips the comparison as well.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedFloat(size) ? 256 : 128;
        }
        // The second argument is false only when dirty & 0x93 equals 146, that is when all three
        // unchanged bits (2 + 16 + 128) are set and bit 0 is clear; any changed argument or a set
        // bit 0 makes it true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (sizeDefault != 0) {
                size = 40.0F;
            }
            AppConfig appContainer = ComposeHelpersKt.getContainer((Context) composer.consume(LocalContext.KEY));
            Character firstChar = null;
            // Seeds the avatar state from AvatarCache, so a cached image is drawn without waiting
            // for the loader; a null URL or a cache miss leaves it null, and the initial is drawn
            // instead.
            AvatarImage initialImage = avatarUrl != null ? (AvatarImage) AvatarCache.entries.get(avatarUrl) : null;
            // (dirty & 0xe) == 4 isolates the URL slot: the loader task is rebuilt only when the
            // URL changed or the container instance differs, otherwise the remembered one is
            // reused.
            boolean loaderChanged = (dirty & 0xe) == 4 | composer.changedInstance(appContainer);
            Object loader = composer.rememberedValue();
            EmptyValue empty = Empties.VALUE;
            if (loaderChanged || loader == empty) {
                loader = new LoaderTask(avatarUrl, appContainer, null, (byte) 5);
                composer.updateRememberedValue(loader);
            }
            TwoArgFunction loadAvatar = (TwoArgFunction) loader;
            Object stateHolder = composer.rememberedValue();
            // The state holder is created once and is not rebuilt when the URL changes, so a new
            // URL's image has to arrive through the effect, which receives this same state.
            if (stateHolder == empty) {
                stateHolder = StateFactory.of(initialImage);
                composer.updateRememberedValue(stateHolder);
            }
            ObservableState avatarState = (ObservableState) stateHolder;
            boolean effectChanged = composer.changedInstance(loadAvatar);
            Object effect = composer.rememberedValue();
            // The effect is rebuilt whenever the loader instance changes and captures both the
            // loader and the avatar state.
            if (effectChanged || effect == empty) {
                effect = new EffectTask(loadAvatar, avatarState, null, (byte) 1);
                composer.updateRememberedValue(effect);
            }
            // Restarts the avatar load whenever the URL changes
            ComposeHelpersKt.launchedEffect((TwoArgFunction) effect, composer, avatarUrl);
            // The corner radius scales with size: at the default 40 the corners round by 12.8.
            UiModifier avatarModifier = ModifierExtensions.clip(Sizes.size(BaseModifier.INSTANCE, size), CornerShapes.rounded(0.32F * size));
            int themeFlags = AppTheme.flags;
            UiModifier backgroundModifier = UiExtensions.background(avatarModifier, AppTheme.colorScheme(composer).surfaceVariant, ShapeDefaults.RECTANGLE);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(ComposeKeys.CENTER, false);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, backgroundModifier);
            UiNodeConstructor.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            // A fresh layout node is created while the composer is inserting, otherwise the node
            // already at this position is reused; both paths then receive the same four settings
            // in the same order.
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeKeys.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(ComposeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyValue = compositeKey;
            NodeUpdater.set(ComposeKeys.SET_COMPOSITE_KEY, composer, keyValue);
            NodeUpdater.updateCompositeKey(composer);
            NodeUpdater.set(ComposeKeys.SET_MODIFIER, composer, materializedModifier);
            // The state's current value picks the branch: an image draws through a painter, and
            // null falls back to the text initial.
            AvatarImage imageState = (AvatarImage) avatarState.getValue();
            if (imageState != null) {
                composer.startReplaceGroup(-1768561547);
                FillModifier fillModifier = Sizes.fillMaxSize;
                // The painter is rebuilt only when the image object changes or its slot is empty,
                // so repeated calls with the same image reuse one painter.
                boolean imageChanged = composer.changed(imageState);
                Object painter = composer.rememberedValue();
                if (imageChanged || painter == empty) {
                    Bitmap bitmap = imageState.bitmap;
                    // Width in the high 32 bits, height in the low 32 bits
                    long packedSize = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
                    // For a 100 by 50 bitmap packedSize is (100 << 32) | 50 = 429496729650; the
                    // 0xffffffffL mask keeps the height from sign-extending into the width bits.
                    AvatarPainter newPainter = new AvatarPainter(imageState, packedSize);
                    newPainter.initialized = true;
                    composer.updateRememberedValue(newPainter);
                    painter = newPainter;
                }
                ImageComposables.image((AvatarPainter) painter, fillModifier, ScaleModes.CROP, composer, 25016);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1768440616);
                // Trims the name, then strips a leading "@", then "#", then "!", in that order: "
                // @bob " gives "bob" and "#!x" gives "x", but "!#x" gives "#x" because "#" is
                // checked before the "!" is removed.
                String stripped = StringSlice.trim(displayName).toString();
                stripped = StringSlice.removePrefix(stripped, "@");
                stripped = StringSlice.removePrefix(stripped, "#");
                String cleaned = StringSlice.removePrefix(stripped, "!");
                // A name that is empty after stripping, such as "@" alone, leaves firstChar null,
                // and "?" is drawn.
                if (cleaned.length() != 0) {
                    firstChar = cleaned.charAt(0);
                }
                String initial;
                if (firstChar != null) {
                    String letter = String.valueOf(firstChar.charValue());
                    letter.getClass();
                    // Locale.ROOT keeps the uppercasing independent of the device language, so "i"
                    // always becomes "I" rather than a locale-specific capital.
                    initial = letter.toUpperCase(Locale.ROOT);
                    initial.getClass();
                } else {
                    initial = "?";
                }
                // The text size scales with the avatar: 0.4 × 40 gives 16 at the default size.
                long fontSize = UnitPacking.pack(0.4F * size, 4294967296L);
                FontWeightSpec fontWeight = FontWeightSpec.MEDIUM;
                TextBlock.text(initial, null, AppTheme.colorScheme(composer).onSurfaceVariant, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // When endRestartGroup returns a scope, it receives a block holding this call's arguments
        // together with changed and defaults; with no scope nothing is recorded.
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            ProfileAvatarBlock block = new ProfileAvatarBlock();
            block.avatarUrl = avatarUrl;
            block.displayName = displayName;
            block.size = size;
            block.changed = (short) changed;
            block.defaults = (byte) defaults;
            // The store-store fence makes the block's field writes visible before the block
            // reference is published to the scope.
            VarHandle.storeStoreFence();
            scope.block = block;
        }
    }

    /**
     * Shows a description of error in the theme's error color above a retry text button, in a
     * full-width column with 8 between children and 16 of horizontal padding.
     */
    public static final void ErrorMessage(Throwable error, Action onRetry, Composer composer, int changed) {
        if (error == null) throw new NullPointerException();
        if (onRetry == null) throw new NullPointerException();

        composer.startRestartGroup(630814801);
        int dirtyError = changed | (composer.changedInstance(error) ? 4 : 2);
        // onRetry's slot is compared only when the caller left bits 0x30 of changed clear;
        // otherwise the caller's bits are kept as given.
        int dirty = (changed & 0x30) == 0 ? dirtyError | (composer.changedInstance(onRetry) ? 32 : 16) : dirtyError;

        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(LocalContext.KEY);
            // The current account supplies the server name passed to ErrorTexts.describe; with no
            // account the empty string is passed instead.
            ServerSession account = (ServerSession) ComposeHelpersKt.getContainer(context).sessionManager.sessionFlow.getValue();
            String serverName;
            if (account != null) {
                serverName = account.server.getHost();
            } else {
                serverName = null;
            }
            if (serverName == null) {
                serverName = "";
            }

            UiModifier errorModifier = ComposeHelpersKt.paddingSymmetric(Sizes.fillMaxWidth, Spacing.horizontal, 16.0F);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8.0F), ComposeKeys.START, composer, 6);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, errorModifier);
            UiNodeConstructor.CONSTRUCTOR.getClass();

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }

            NodeUpdater.set(ComposeKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(ComposeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyValue = compositeKey;
            NodeUpdater.set(ComposeKeys.SET_COMPOSITE_KEY, composer, keyValue);
            NodeUpdater.updateCompositeKey(composer);
            NodeUpdater.set(ComposeKeys.SET_MODIFIER, composer, materializedModifier);

            TextBlock.text(ErrorTexts.describe(context, error, serverName), null, ((ColorPalette) composer.consume(ColorLocals.COLORS)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).bodyMedium, composer, 0, 0, 131066);

            // dirty >> 3 & 0xe moves onRetry's bits down into the first slot, so a changed onRetry
            // (32) becomes 4 and the flags become 0xc04 with the fixed 0xc00.
            Material.textButton(onRetry, null, false, UiExtensions.RETRY_CONTENT, composer, dirty >> 3 & 0xe | 0xc00, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            ErrorMessageBlock block = new ErrorMessageBlock();
            block.error = error;
            block.onRetry = onRetry;
            block.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.block = block;
        }
    }

    /**
     * Draws a horizontally scrolling row of chips, one per FilterOption in items, and marks
     * selected the chips whose key equals selection; each chip's click action is a BoundCallback
     * binding itemContent to that chip's key.
     */
    public static final void ItemList(List items, Object selection, ValueCallback itemContent, Composer composer, int changed) {
        if (itemContent == null) {
            throw new NullPointerException();
        }
        composer.startRestartGroup(580053249);
        int dirtyArgs = (composer.changed(items) ? 4 : 2) | changed | (composer.changed(selection) ? 32 : 16);
        // As in ErrorMessage, itemContent's slot is compared only when the caller left bits 0x180
        // of changed clear.
        int dirty = (changed & 0x180) == 0 ? dirtyArgs | (composer.changedInstance(itemContent) ? 256 : 128) : dirtyArgs;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            UiModifier modifier = ComposeHelpersKt.paddingSymmetric(ModifierExtensions.scroll(Sizes.fillMaxWidth, ModifierExtensions.rememberScrollState(composer), false), Spacing.horizontal, 8.0F);
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(8.0F), ComposeKeys.CENTER_VERTICALLY, composer, 6);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, modifier);
            UiNodeConstructor.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeKeys.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(ComposeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyValue = compositeKey;
            NodeUpdater.set(ComposeKeys.SET_COMPOSITE_KEY, composer, keyValue);
            NodeUpdater.updateCompositeKey(composer);
            NodeUpdater.set(ComposeKeys.SET_MODIFIER, composer, materializedModifier);
            composer.startReplaceGroup(-676127614);
            // Every element must be a FilterOption whose label is a String; items is iterated
            // without a null check, so a null list throws here.
            for (FilterOption option : (List<FilterOption>) items) {
                Object key = option.key;
                String label = (String) option.label;
                // Selection is decided per option by Checks.areEqual, so several options sharing
                // the selected key are all shown selected.
                boolean selected = Checks.areEqual(key, selection);
                // (dirty & 0x380) == 256 means itemContent changed; the callback is rebuilt then
                // or when this option's key instance changes, otherwise the remembered callback
                // for this position is reused.
                boolean callbackChanged = (dirty & 0x380) == 256 | composer.changedInstance(key);
                Object remembered = composer.rememberedValue();
                if (callbackChanged || remembered == Empties.VALUE) {
                    BoundCallback callback = new BoundCallback((byte) 11);
                    remembered = callback;
                    callback.target = itemContent;
                    callback.argument = key;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                Action onClick = (Action) remembered;
                // The label content is created on every pass and handed to rememberLambda under a
                // fixed key.
                LabelContent labelContent = new LabelContent((byte) 3);
                labelContent.text = label;
                VarHandle.storeStoreFence();
                Material.chip(selected, onClick, ComposeHelpersKt.rememberLambda(-1213106654, labelContent, composer), null, composer, 384);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            ItemListBlock block = new ItemListBlock();
            block.items = items;
            block.selection = selection;
            block.itemContent = itemContent;
            block.changed = (short) changed;
            VarHandle.storeStoreFence();
            scope.block = block;
        }
    }

    /**
     * Reserves vertical space equal to the bar height from Material.LOCAL_BAR_METRICS plus 16, so
     * a bar height of 56 yields 72.
     */
    public static final void Spacer(int changed, Composer composer) {
        composer.startRestartGroup(560098119);
        // There are no argument slots to compare, so the second flag is simply whether changed is
        // nonzero.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            float height = ((BarMetrics) composer.consume(Material.LOCAL_BAR_METRICS)).height + 16.0F;
            SpacerLayout.spacer(composer, Sizes.height(BaseModifier.INSTANCE, height));
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            // The restart block captures no values, since this call takes no arguments besides
            // changed.
            SpacerContent content = new SpacerContent((byte) 8);
            VarHandle.storeStoreFence();
            updater.block = content;
        }
    }

    /**
     * Shows a circular progress indicator sized 28, centered in a full-width box padded 32 on
     * every side.
     */
    public static final void Divider(UiModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1991029707);
        // OR-ing 6 fills the modifier slot's bits, so (dirty & 3) != 2 depends only on bit 0 of
        // changed: changed = 0 gives dirty 6 and false, while changed = 1 gives 7 and true.
        int dirty = changed | 6;

        UiModifier resultModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier boxModifier = ComposeHelpersKt.paddingAll(Sizes.fillMaxWidth, 32.0F);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(ComposeKeys.CENTER, false);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, boxModifier);
            UiNodeConstructor.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeKeys.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(ComposeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyValue = compositeKey;
            NodeUpdater.set(ComposeKeys.SET_COMPOSITE_KEY, composer, keyValue);
            NodeUpdater.updateCompositeKey(composer);
            NodeUpdater.set(ComposeKeys.SET_MODIFIER, composer, materializedModifier);
            resultModifier = BaseModifier.INSTANCE;
            ProgressIndicators.circular(Sizes.size(resultModifier, 28.0F), 0L, 2.5F, 0L, 0, 0.0F, composer, 390, 58);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }

        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            DividerBlock block = new DividerBlock((byte) 1);
            block.modifier = resultModifier;
            VarHandle.storeStoreFence();
            scope.block = block;
        }
    }

    /**
     * Shows a full-width text field bound to value and onValueChange, with label as its label, a
     * fixed placeholder and an optional trailing clear icon.
     */
    public static final void LabeledButton(String value, ValueCallback onValueChange, String label, UiModifier modifier, Composer composer, int changed) {
        UiModifier realModifier;
        if (value == null) {
            throw new NullPointerException();
        }
        if (onValueChange == null) {
            throw new NullPointerException();
        }
        if (label == null) {
            throw new NullPointerException();
        }

        composer.startRestartGroup(-548131070);
        // The fixed 0xc00 fills the modifier's slot without comparing it; value, the handler and
        // label use 4/2, 32/16 and 256/128.
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16)
                | (composer.changed(label) ? 256 : 128) | 0xc00;

        // 0x493 masks bits 0, 1, 4, 7 and 10, and 1170 is the all-unchanged pattern 2 + 16 + 128 +
        // 1024, whose last bit 0xc00 always supplies; so the body is skipped only when value, the
        // handler and label are all unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A clear button is only shown while the field has text
            ComposableSlot trailingIcon;
            if (value.length() > 0) {
                // Both branches open and close a replace group, each under its own key, so the
                // icon and no-icon cases keep separate groups.
                composer.startReplaceGroup(93296504);
                ClearIconContent clearContent = new ClearIconContent((byte) 2);
                clearContent.onValueChange = onValueChange;
                VarHandle.storeStoreFence();
                trailingIcon = ComposeHelpersKt.rememberLambda(-1154875611, clearContent, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(93434020);
                composer.endGroup(false);
                trailingIcon = null;
            }

            TextOptions textOptions = new TextOptions(0, 3, 117);
            UiModifier fieldModifier = ComposeHelpersKt.paddingSymmetricDefaults(Sizes.fillMaxWidth, Spacing.horizontal, 0.0F, 2);
            LabelContent labelContent = new LabelContent((byte) 2);
            labelContent.text = label;
            VarHandle.storeStoreFence();

            // dirty & 0xe | dirty & 0x70 passes the change bits of value and onValueChange through
            // in their own positions, combined with the fixed 0xd80000.
            Material.textField(value, onValueChange, fieldModifier, false, null, null, ComposeHelpersKt.rememberLambda(849220849, labelContent, composer),
                    UiExtensions.PLACEHOLDER_CONTENT, trailingIcon, null, false, null, textOptions, null,
                    true, 0, composer, dirty & 0xe | 0xd80000 | dirty & 0x70, 24576, 44600);

            realModifier = BaseModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            realModifier = modifier;
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            MultiValueBlock block = new MultiValueBlock((byte) 4);
            block.primaryText = value;
            block.handler = onValueChange;
            block.secondaryText = label;
            block.extra = realModifier;
            VarHandle.storeStoreFence();
            updater.block = block;
        }
    }

    /**
     * Shows a card padded 14 on every side whose content places title, subtitle and detail with 4
     * between them; bit 8 of defaults means detail was omitted and becomes null.
     */
    public static final void IconChip(String title, String subtitle, UiModifier modifier, String detail, Composer composer, int changed, int defaults) {
        if (title == null) throw new NullPointerException();

        composer.startRestartGroup(-1687431224);
        int dirtyArgs = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        int detailDefault = defaults & 8;
        int dirty;
        String detailText;
        if (detailDefault != 0) {
            dirty = dirtyArgs | 0xc00;
            detailText = detail;
        } else {
            detailText = detail;
            // detail's slot uses 2048 for changed and 1024 for unchanged; a defaulted detail
            // writes 0xc00 without comparing.
            dirty = dirtyArgs | (composer.changed(detail) ? 2048 : 1024);
        }

        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (detailDefault != 0) {
                detailText = null;
            }
            EdgePadding padding = new EdgePadding(14.0F, 14.0F, 14.0F, 14.0F);
            SpacedArrangement arrangement = Arrangements.spacedBy(4.0F);
            IconChipContent content = new IconChipContent((byte) 0);
            content.title = title;
            content.subtitle = subtitle;
            content.detail = detailText;
            VarHandle.storeStoreFence();
            // dirty >> 6 & 0xe moves the modifier's slot down into the first slot, so a changed
            // modifier (256) reaches card as 4.
            Material.card(modifier, null, 0L, padding, arrangement, ComposeHelpersKt.rememberLambda(-1793153365, content, composer), composer, dirty >> 6 & 0xe | 0x36c00, 6);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater updater = composer.endRestartGroup();
        if (updater != null) {
            IconChipBlock block = new IconChipBlock((byte) 0);
            block.title = title;
            block.subtitle = subtitle;
            block.modifier = modifier;
            // The block records detailText after defaulting, so an omitted detail is stored as
            // null while defaults still marks it omitted.
            block.detail = detailText;
            block.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            updater.block = block;
        }
    }

    /**
     * Draws text uppercased in the small label style on a surfaceVariant pill with corners rounded
     * by 6 and padding of 6 across and 2 down; bit 2 of defaults means color was omitted and
     * becomes the theme's onSurfaceVariant.
     */
    public static final void Caption(String text, long color, Composer composer, int changed, int defaults) {
        if (text == null) {
            throw new NullPointerException();
        }
        composer.startRestartGroup(562550974);
        int dirtyText = changed | (composer.changed(text) ? 4 : 2);
        int colorBits;
        // A defaulted color is never compared, so its slot gets 16 even if the passed value
        // differs from the last one.
        if ((defaults & 2) == 0 && composer.changedLong(color)) {
            colorBits = 32;
        } else {
            colorBits = 16;
        }
        int dirty = dirtyText | colorBits;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and color keeps the passed value, though a defaulted color still has its slot bits
            // cleared.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                int themeFlags = AppTheme.flags;
                color = AppTheme.colorScheme(composer).onSurfaceVariant;
                // Clearing 0x70 drops the color's change bits, so the resolved theme color is not
                // passed on as a changed argument below.
                dirty &= ~0x70;
            }
            composer.endDefaults();
            String upperText = text.toUpperCase(Locale.ROOT);
            upperText.getClass();
            TextStyleSpec labelSmall = TypeStyles.LABEL_SMALL;
            RoundedShape shape = CornerShapes.rounded(6.0F);
            UiModifier clipped = ModifierExtensions.clip(BaseModifier.INSTANCE, shape);
            int themeFlags = AppTheme.flags;
            // dirty << 3 & 0x380 moves the color slot from bits 4 to 6 into bits 7 to 9 for
            // TextBlock.text, so 32 becomes 256.
            TextBlock.text(upperText, ComposeHelpersKt.paddingSymmetric(UiExtensions.background(clipped, AppTheme.colorScheme(composer).surfaceVariant, ShapeDefaults.RECTANGLE), 6.0F, 2.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    labelSmall, composer, dirty << 3 & 0x380, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            CaptionBlock block = new CaptionBlock();
            block.text = text;
            // The recorded color is the resolved one, which is the theme color when it was
            // defaulted.
            block.color = color;
            block.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.block = block;
        }
    }

    /**
     * Shows an alert dialog whose confirm button is enabled only after the typed text matches
     * confirmPhrase; bit 0x40 of defaults means extraContent was omitted and becomes null.
     */
    public static final void ActionRow(String title, String message, String confirmPhrase, String confirmLabel, Action onDismiss, Action onConfirm, ComposableSlot extraContent, Composer composer, int changed, int defaults) {
        if (title == null) throw new NullPointerException();
        if (message == null) throw new NullPointerException();
        if (confirmPhrase == null) throw new NullPointerException();
        if (confirmLabel == null) throw new NullPointerException();
        if (onDismiss == null) throw new NullPointerException();
        if (onConfirm == null) throw new NullPointerException();

        composer.startRestartGroup(805428257);
        // The slots run from 4/2 for title up to 2048/1024 for confirmLabel, then 131072/65536 for
        // onConfirm; extraContent uses 1048576/524288 below.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(message) ? 32 : 16) | (composer.changed(confirmPhrase) ? 256 : 128)
                | (composer.changed(confirmLabel) ? 2048 : 1024) | (composer.changedInstance(onConfirm) ? 131072 : 65536);
        int extraDefault = defaults & 0x40;
        ComposableSlot extra;
        if (extraDefault != 0) {
            dirty |= 0x180000;
            extra = extraContent;
        } else if ((changed & 0x180000) == 0) {
            extra = extraContent;
            dirty |= composer.changedInstance(extraContent) ? 1048576 : 524288;
        } else {
            extra = extraContent;
        }

        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (extraDefault != 0) {
                extra = null;
            }
            Object inputHolder = composer.rememberedValue();
            // The input state starts as the empty string and is created only once, so its text is
            // kept across calls and is not reset when confirmPhrase changes.
            if (inputHolder == Empties.VALUE) {
                inputHolder = StateFactory.of("");
                composer.updateRememberedValue(inputHolder);
            }
            ObservableState input = (ObservableState) inputHolder;
            // The confirm button is enabled only once the typed text matches the phrase
            boolean matches = Checks.areEqual(StringSlice.trim((String) input.getValue()).toString(), confirmPhrase);

            ToggleContent confirmContent = new ToggleContent((byte) 0);
            confirmContent.action = onConfirm;
            // Only the input is trimmed and the comparison is exact: with the phrase "DELETE", "
            // DELETE " enables the button but "delete" does not.
            confirmContent.enabled = matches;
            confirmContent.label = confirmLabel;
            VarHandle.storeStoreFence();
            ComposableSlot confirmButton = ComposeHelpersKt.rememberLambda(-552288332, confirmContent, composer);

            ActionContent dismissContent = new ActionContent((byte) 1);
            dismissContent.action = onDismiss;
            VarHandle.storeStoreFence();
            ComposableSlot dismissButton = ComposeHelpersKt.rememberLambda(-24894282, dismissContent, composer);

            LabelContent titleContent = new LabelContent((byte) 4);
            titleContent.text = title;
            VarHandle.storeStoreFence();
            ComposableSlot titleSlot = ComposeHelpersKt.rememberLambda(502499768, titleContent, composer);

            // The body reuses the MultiValueBlock holder under a different tag, carrying the
            // message, the extra content, the phrase and the input state.
            MultiValueBlock bodyContent = new MultiValueBlock((byte) 0);
            bodyContent.primaryText = message;
            bodyContent.handler = extra;
            bodyContent.secondaryText = confirmPhrase;
            bodyContent.extra = input;
            VarHandle.storeStoreFence();

            // onDismiss is passed to alertDialog directly and also through dismissContent as the
            // dismiss button's action.
            Material.alertDialog(onDismiss, confirmButton, null, dismissButton, null, titleSlot, ComposeHelpersKt.rememberLambda(766196793, bodyContent, composer), false, true, composer, 102435894, 148);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater binding = composer.endRestartGroup();
        if (binding != null) {
            ActionRowBlock block = new ActionRowBlock();
            block.title = title;
            block.message = message;
            block.confirmPhrase = confirmPhrase;
            block.confirmLabel = confirmLabel;
            block.onDismiss = onDismiss;
            block.onConfirm = onConfirm;
            block.extraContent = extra;
            block.changed = changed;
            block.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            binding.block = block;
        }
    }

    /**
     * Negative sizes are clamped to 0 before formatting with Android's short file size formatter,
     * which takes its locale from context.
     */
    public static final String formatFileSize(Context context, long bytes) {
        if (context == null) throw new NullPointerException();
        String formatted = Formatter.formatShortFileSize(context, bytes >= 0 ? bytes : 0);
        return formatted;
    }

    /**
     * Formats timestamp, read as milliseconds since the epoch, with the device's date format for
     * context.
     */
    public static final String formatDate(Context context, long timestamp) {
        if (context == null) throw new NullPointerException();
        String result = DateFormat.getDateFormat(context).format(new Date(timestamp));
        return result;
    }

    /**
     * Builds the date and the time from two separate formats for the same instant and joins them
     * with a single space.
     */
    public static final String formatDateTime(Context context, long timestamp) {
        if (context == null) throw new NullPointerException();
        String result = DateFormat.getDateFormat(context).format(new Date(timestamp))
                + " " + DateFormat.getTimeFormat(context).format(new Date(timestamp));
        return result;
    }

    // Builds a "@name:server" identifier, keeping a complete one as it is
    public static final String normalizeHost(String localPart, String serverName) {
        String trimmed = StringSlice.trim(localPart).toString();
        // A trimmed value that already starts with "@" and contains ":" is returned unchanged,
        // such as "@bob:srv".
        if (StringChecks.startsWith(trimmed, "@", false) && StringSlice.contains(trimmed, ':')) {
            return trimmed;
        }
        if (StringChecks.startsWith(trimmed, "@", false)) {
            // "@bob" with server "srv" gives "@bob:srv"; an empty serverName leaves a trailing
            // colon.
            return StringJoin.concat(trimmed, ":", serverName);
        }
        // "bob" with server "srv" gives "@bob:srv".
        return "@" + trimmed + ":" + serverName;
    }

    /**
     * Keeps a selection state, a task scope and a MessageSink wired to both in three remembered
     * slots, returning the same sink until the state object changes.
     */
    public static final MessageSink rememberStore(Composer composer) {
        Object stateHolder = composer.rememberedValue();
        EmptyValue empty = Empties.VALUE;
        if (stateHolder == empty) {
            SelectionState newState = new SelectionState();
            stateHolder = newState;
            newState.items = new ItemCollection();
            // A new state starts with an empty ItemCollection and a current value of null.
            newState.current = StateFactory.of(null);
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(stateHolder);
        }
        SelectionState state = (SelectionState) stateHolder;

        Context context = (Context) composer.consume(LocalContext.KEY);
        AppConfig container = ComposeHelpersKt.getContainer(context);

        // The three rememberedValue reads happen in the same order on every call; reordering or
        // inserting one would hand a slot's value to the wrong cast.
        Object scopeHolder = composer.rememberedValue();
        if (scopeHolder == empty) {
            scopeHolder = ComposeHelpersKt.rememberScope(composer);
            composer.updateRememberedValue(scopeHolder);
        }
        TaskScope scope = (TaskScope) scopeHolder;

        boolean stateChanged = composer.changed(state);
        Object store = composer.rememberedValue();
        // The sink is rebuilt only when the state changed or its slot is empty, so the context and
        // the container lookups are those captured when it was built.
        if (stateChanged || store == empty) {
            ContainerCall primaryLookup = new ContainerCall((byte) 2);
            primaryLookup.container = container;
            VarHandle.storeStoreFence();
            ContainerQuery secondaryLookup = new ContainerQuery((byte) 0);
            secondaryLookup.container = container;
            VarHandle.storeStoreFence();
            state.getClass();
            scope.getClass();
            MessageSink newStore = new MessageSink();
            store = newStore;
            newStore.state = state;
            newStore.scope = scope;
            newStore.context = context;
            newStore.primaryLookup = primaryLookup;
            newStore.secondaryLookup = secondaryLookup;
            // The busy flag starts false for every new sink.
            newStore.busy = StateFactory.of(Boolean.FALSE);
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(store);
        }
        return (MessageSink) store;
    }

    /** Returns a random 20-character token drawn from a 64-character alphabet. */
    public static final String randomToken() {
        Random random = new SecureRandom();
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789-_.!@#%";
        // The span runs from 1 to 20 with step 1, giving 20 iterations; the loop value itself is
        // discarded.
        IntSteps range = new IntSpan(1, 20, 1);
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((StepIterator) iterator).hasMore) {
            ((IntCursor) iterator).nextInt();
            list.add(Character.valueOf(alphabet.charAt(random.nextInt(64))));
        }
        // The characters are joined with an empty separator into one string.
        return Joining.joinToString(list, "", null, null, null, 62);
    }

}
