/*
 * Composes a text field layout node holding three children: a leading icon slot, a label row that
 * renders trailingContent, and a trailing icon slot. Each invoke asks the composer whether the
 * group must run; if so it resolves four motion specs and creates or reuses a node whose measure
 * policy is a remembered FieldLayoutPolicy. It then emits the children tagged with layout ids. If
 * the group need not run, it is skipped. The alpha and shape fields shape the outer modifier.
 */
package unnamed;

public final class TextFieldContent implements ComposableFunction2 {
    public float alpha;
    public PaddingSpec shape;
    public long animationStart;
    public ComposableSlot trailingContent;
    public long animationDuration;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer)o;
        // shouldRun receives bit 0 of the change flags and whether bits 0-1 differ from 2; when it
        // returns false the whole body is skipped.
        final int intValue = ((Number)o2).intValue();
        if (composer.shouldRun(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final MotionSpec animValue = MotionSchemes.resolve(MotionTokens.SlowEffects, composer);
            final MotionSpec animValue2 = MotionSchemes.resolve(MotionTokens.FastEffects, composer);
            final MotionSpec animValue3 = MotionSchemes.resolve(MotionTokens.FastSpatial, composer);
            final MotionSpec animValue4 = MotionSchemes.resolve(MotionTokens.DefaultEffects, composer);
            // The outer modifier applies minSize with NaN and alpha, then padding from shape, and
            // is materialized into the node below.
            final ScreenModifier align = ComposeHelpersKt.withPadding(
                Sizes.minSize(BaseModifier.EMPTY, Float.NaN, this.alpha), 
                shape
            );
            // The policy is created only on the first composition, when the slot holds
            // Empties.EMPTY, and stored, so later recompositions reuse the same instance.
            final Object remembered = composer.rememberedValue();
            Object layoutPolicy;
            if (remembered == Empties.EMPTY) {
                layoutPolicy = new FieldLayoutPolicy();
                composer.updateRememberedValue(layoutPolicy);
            } else {
                layoutPolicy = remembered;
            }
            final FieldLayoutPolicy policy = (FieldLayoutPolicy)layoutPolicy;
            final ComposableSlot trailing = this.trailingContent;
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered value, avoiding a redundant update.
            final int n = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap locals = composer.currentLocalMap();
            final ScreenModifier borderColor = AdminComposables.materialize(composer, align);
            UiNodeConstructor.INSTANCE.getClass();
            // A new node is created while inserting and the existing one is reused otherwise; the
            // following setters apply policy, locals, key hash and modifier to that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }
            final ComposeKey setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerUpdates.set(setPolicy, composer, policy);
            final ComposeKey setLocals = ComposeKeys.SET_LOCALS;
            ComposerUpdates.set(setLocals, composer, locals);
            final ComposeKey setKeyHash = ComposeKeys.SET_KEY_HASH;
            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), n)) {
                ComposerHashing.updateKeyHash(n, composer, n, setKeyHash);
            }
            final ComposeKey setModifier = ComposeKeys.SET_MODIFIER;
            ComposerUpdates.set(setModifier, composer, borderColor);

            // The leading icon is tagged "leadingIcon" and passed visible=false; it enters by
            // expanding from the start with FastSpatial plus a SlowEffects fade in, and exits by
            // shrinking toward the start with DefaultEffects plus a FastEffects fade out.
            final ScreenModifier modifier = AdminComposables.withLayoutId(BaseModifier.EMPTY, "leadingIcon");
            final BoxAlignment startAlign = ComposeKeys.START_ALIGN;
            final EnterSpec enter = Transitions.expandFrom(animValue3, startAlign).plus(Transitions.fadeInWith(animValue, 2));
            final ExitSpec exit = Transitions.shrinkTowards(animValue4, startAlign).plus(Transitions.fadeOutWith(animValue2, 2));
            IconSlotLambda leadingIcon = new IconSlotLambda((byte) 2);
            ComposeHelpersKt.animatedVisibility(false,
                    modifier,
                    enter,
                    exit,
                    null,
                    ComposeHelpersKt.rememberAnimationState(687705959, leadingIcon, composer),
                    composer,
                    196656,
                    16);

            final PaddingSpec defaultPadding = FieldPaddings.DEFAULT;
            // The label row is tagged "label", gets symmetric padding of 8 and 0, and lays out its
            // children from the start with vertical centering; trailingContent is rendered inside
            // it.
            final ScreenModifier align2 = ComposeHelpersKt.withPaddingSymmetricDefaults(AdminComposables.withLayoutId(
                    BaseModifier.EMPTY,
                    "label"), 8.0f, 0.0f, 2);
            final PaddingValue padding = Spacers.rowPolicy(Dimens.START, ComposeKeys.VERTICAL_CENTER, composer, 54);
            final int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            final LocalValueMap locals2 = composer.currentLocalMap();
            final ScreenModifier borderColor2 = AdminComposables.materialize(composer, align2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            }
            else {
                composer.useNode();
            }
            ComposerUpdates.set(setPolicy, composer, padding);
            ComposerUpdates.set(setLocals, composer, locals2);
            if (composer.inserting || !ValueChecks.areEqual(composer.rememberedValue(), hashCode2)) {
                ComposerHashing.updateKeyHash(hashCode2, composer, hashCode2, setKeyHash);
            }
            ComposerUpdates.set(setModifier, composer, borderColor2);
            final ComposableSlot composableSlot = trailing;
            ComposerHashing.renderContent(0, composableSlot, composer, true);

            // The trailing icon mirrors the leading one but is tagged "trailingIcon", uses end
            // alignment for expand and shrink, and is also passed visible=false.
            final ScreenModifier modifier2 = AdminComposables.withLayoutId(BaseModifier.EMPTY, "trailingIcon");
            final BoxAlignment endAlign = ComposeKeys.END_ALIGN;
            final EnterSpec enter2 = Transitions.expandFrom(animValue3, endAlign).plus(Transitions.fadeInWith(animValue, 2));
            final ExitSpec exit2 = Transitions.shrinkTowards(animValue4, endAlign).plus(Transitions.fadeOutWith(animValue2, 2));
            IconSlotLambda trailingIcon = new IconSlotLambda((byte) 3);
            ComposeHelpersKt.animatedVisibility(false,
                    modifier2,
                    enter2,
                    exit2,
                    null,
                    ComposeHelpersKt.rememberAnimationState(1905252304, trailingIcon, composer),
                    composer,
                    196656,
                    16);
            final boolean b = true;
            composer.end(b);
        }
        else {
            // When shouldRun is false, the composer skips to the end of the group and keeps what
            // was emitted before.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
