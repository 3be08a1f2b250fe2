/*
 * Composable progress indicator. indicator resolves primary and surface colors from the Theme
 * composition local and a default size, captures determinate, surface color and state in an
 * IndicatorContent lambda, and passes everything to container. container sizes a box and attaches
 * a remembered DrawBlock, a remembered IndicatorDrawer drawn behind, and a background. It then
 * emits one layout node and runs the content slot at center alignment. Both methods end by storing
 * their arguments in a restart block so the composer can call them again.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ProgressIndicator {
    public static final ProgressIndicator INSTANCE = new ProgressIndicator();
    public static final ColorScheme DEFAULT_SCHEME = CornerShapes.DEFAULT;
    public static final float DEFAULT_WIDTH = 80.0f;
    public static final float DEFAULT_SIZE = 80.0f;
    public static final float DEFAULT_STROKE_WIDTH = 3.0f;

    public final void indicator(ProgressState progressState, boolean determinate, Modifier modifier, long primaryColor, long surfaceColor, float size, Composer composer, int changed) {
        composer.startRestartGroup(-1076870256);
        // Each tracked argument adds either its changed bit or its unchanged bit. With changed 0
        // and all three values new, this is 4 | 32 | 256 | 0x12400; the remaining arguments get
        // fixed bits without any comparison.
        int flags = changed | (composer.changed(progressState) ? 4 : 2) | (composer.changed(determinate) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | 0x12400;
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            composer.startDefaults();
            int contentFlags;
            // When the caller set bit 1 and defaults are still valid, the passed colors and size
            // are kept. Otherwise both colors come from the theme and size is reset to
            // DEFAULT_SIZE, so the caller's values are replaced on that path.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                contentFlags = flags & ~0x7fc00;
            } else {
                CompositionLocalKey themeKey = ThemeLocal.THEME;
                primaryColor = ((Theme) composer.consume(themeKey)).primaryColor;
                surfaceColor = ((Theme) composer.consume(themeKey)).surfaceColor;
                contentFlags = flags & ~0x7fc00;
                size = DEFAULT_SIZE;
            }
            composer.endDefaults();
            IndicatorContent content = new IndicatorContent();
            content.determinate = determinate;
            content.surfaceColor = surfaceColor;
            content.state = progressState;
            // The fence orders the field stores before the object is handed to
            // rememberComposableLambda.
            VarHandle.storeStoreFence();
            // container receives a null colorScheme and 0 stroke width; on its defaults path these
            // become DEFAULT_SCHEME and DEFAULT_STROKE_WIDTH.
            container(progressState, determinate, modifier, size, null, primaryColor, 0.0f,
                    ComposableLambdaKt.rememberComposableLambda(298232649, content, composer), composer,
                    contentFlags & 0xe | 0xc00000 | contentFlags & 0x70 | contentFlags & 0x380 | 0x6000000);
        } else {
            composer.skipToGroupEnd();
        }
        // A null updater means no restart is needed; otherwise the block records the resolved
        // colors and size for the next call.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            IndicatorRecompose recompose = new IndicatorRecompose();
            recompose.owner = this;
            recompose.state = progressState;
            recompose.determinate = determinate;
            recompose.modifier = modifier;
            recompose.primaryColor = primaryColor;
            recompose.surfaceColor = surfaceColor;
            recompose.size = size;
            VarHandle.storeStoreFence();
            scopeUpdater.block = recompose;
        }
    }

    /**
     * Each parameter is compared only when its bits in changed are zero, so bits supplied by the
     * caller win; colorScheme and strokeWidth always get fixed bits without comparison.
     */
    public final void container(ProgressState progressState, boolean determinate, Modifier modifier, float size, ColorScheme colorScheme, long color, float strokeWidth, ComposableSlot composableSlot, Composer composer, int changed) {
        composer.startRestartGroup(-1341144489);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(progressState) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(determinate) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(size) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changed(color) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            flags |= 0x80000;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= composer.changedInstance(composableSlot) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            flags |= composer.changed(this) ? 67108864 : 33554432;
        }
        ColorScheme scheme;
        if (composer.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
            composer.startDefaults();
            int defaultsFlags;
            // The skip path keeps the passed scheme and stroke width; otherwise they reset to
            // DEFAULT_SCHEME and DEFAULT_STROKE_WIDTH. The mask clears the same bits on both
            // paths.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsFlags = flags & ~0x38e000;
                scheme = colorScheme;
            } else {
                defaultsFlags = flags & ~0x38e000;
                scheme = DEFAULT_SCHEME;
                strokeWidth = ProgressIndicator.DEFAULT_STROKE_WIDTH;
            }
            composer.endDefaults();
            // The box is always 40.0f; the size argument reaches only the drawer.
            Modifier sized = Launchers.size(modifier, 40.0f);
            // On first composition rememberedValue returns EMPTY, so one DrawBlock is created and
            // kept, and later passes reuse it. The order of rememberedValue calls must stay fixed,
            // because each call reads the next remembered slot.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            if (remembered == empty) {
                remembered = new DrawBlock((byte) 28);
                composer.updateRememberedValue(remembered);
            }
            Modifier withBlock = ModifierUtils.withBlock(sized, (BooleanCallback) remembered);
            // The non-short-circuit | makes every composer.changed call run on each pass. For
            // size: a changed size set 2048 earlier, so (flags & 0xc00) == 2048 is true. An
            // unchanged size set 1024, and 0x400 ^ 0xc00 = 2048 is not above 2048, so that term is
            // false.
            boolean invalid = (defaultsFlags & 0xe) == 4 | (defaultsFlags & 0x70) == 32
                    | ((defaultsFlags & 0x1c00 ^ 0xc00) > 2048 && composer.changed(size) || (defaultsFlags & 0xc00) == 2048)
                    | composer.changed(strokeWidth) | composer.changed(scheme);
            Object drawer = composer.rememberedValue();
            // A new IndicatorDrawer replaces the remembered one when any input changed or none
            // exists yet.
            if (invalid || drawer == empty) {
                IndicatorDrawer indicatorDrawer = new IndicatorDrawer();
                drawer = indicatorDrawer;
                indicatorDrawer.state = progressState;
                indicatorDrawer.determinate = determinate;
                indicatorDrawer.size = size;
                indicatorDrawer.strokeWidth = strokeWidth;
                indicatorDrawer.colorScheme = scheme;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(drawer);
            }
            Modifier background = SynapseUiUtils.background(DrawModifiers.drawBehind(withBlock, (DrawAction) drawer), color, scheme);
            ComposedModifier composedModifier = ComposedModifiers.create(ComposeKeys.DEFAULT_ALIGNMENT, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionContext = composer.currentCompositionLocalMap();
            Modifier materialized = AdminComposables.materialize(composer, background);
            ComposeScopeImpl.INSTANCE.getClass();
            composer.startReusableNode();
            int nodeFlags = defaultsFlags >> 12 & 0x1c00 | 0x30;
            // A node is created on first insertion and reused on recomposition.
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(ComposeKeys.SET_MEASURE_POLICY, composer, composedModifier);
            ComposerUpdates.set(ComposeKeys.SET_LOCALS, composer, compositionContext);
            ComposeKey setKeyHash = ComposeKeys.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || !ObjectUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHashing.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUpdates.set(ComposeKeys.SET_MODIFIER, composer, materialized);
            // Called from indicator, defaultsFlags holds 0xc00000 for the slot, so nodeFlags is
            // 0xc00 | 0x30 = 0xc30 and contentChanged is (0xc30 >> 6 & 0x70) | 6 = 0x36.
            Integer contentChanged = nodeFlags >> 6 & 0x70 | 6;
            composableSlot.invoke(Alignments.CENTER, composer, contentChanged);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            scheme = colorScheme;
        }
        // The restart block stores the original changed value, not the computed flags.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            IndicatorRecomposeBlock recompose = new IndicatorRecomposeBlock();
            recompose.owner = this;
            recompose.state = progressState;
            recompose.determinate = determinate;
            recompose.modifier = modifier;
            recompose.size = size;
            recompose.colorScheme = scheme;
            recompose.color = color;
            recompose.strokeWidth = strokeWidth;
            recompose.content = composableSlot;
            recompose.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdater.block = recompose;
        }
    }
}
