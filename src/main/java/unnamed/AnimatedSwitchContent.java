/*
 * Renders one target of an animated switch inside a composition. It compares the state's current
 * value and target value against a fixed label to get a start alpha and an end alpha of 1 or 0. It
 * feeds those, with the labels and a default spec, into a remembered transition. It then lays out
 * a box node whose modifier applies that transition and renders the content slot for the label.
 * Remembered values are keyed on the state through composer.changed, so they are rebuilt only when
 * the state object changes.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AnimatedSwitchContent extends Lambda<Object> implements BiCallback {
    public final ComposableSlot content;
    public final ColorSet labels;
    /**
     * The value this content stands for; it is compared with the state's values and then passed to
     * content.
     */
    public final Object targetLabel;
    public final ComposeState targetState;

    public AnimatedSwitchContent(ComposeState state, ColorSet colorSet, Object obj, ComposableSlot composableSlot) {
        super(2);
        this.targetState = state;
        this.labels = colorSet;
        this.targetLabel = obj;
        this.content = composableSlot;
    }

    /**
     * When shouldExecute reports that the composer can skip, skipToGroupEnd keeps the earlier
     * output and none of the body runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        Integer zero = 0;
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            ComposeSpec spec = AnimationDefaults.DEFAULT;
            ComposeState state = this.targetState;
            boolean isReady = state.isReady();
            Supplier byteStateVar = state.source;
            EmptySlotMarker empty = Empties.EMPTY;
            Object currentValue;
            // When the state is not ready, the current value is read inside a scope entered
            // through ScopeManager and then remembered. restore runs in finally, so the previous
            // scope comes back even if get throws. When the state is ready, the value is read
            // directly each time. Both paths start and end a group, so the group structure stays
            // the same.
            if (!isReady) {
                composer.startReplaceableGroup(1666573488);
                boolean stateChanged = composer.changed(state);
                currentValue = composer.rememberedValue();
                if (stateChanged || currentValue == empty) {
                    AutoCleaner enter = ScopeManager.enter();
                    BooleanCallback owner;
                    if (enter != null) {
                        owner = enter.owner();
                    } else {
                        owner = null;
                    }
                    AutoCleaner push = ScopeManager.push(enter);
                    try {
                        currentValue = byteStateVar.get();
                    } finally {
                        ScopeManager.restore(enter, push, owner);
                    }
                    composer.updateRememberedValue(currentValue);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1666827533);
                composer.endGroup(false);
                currentValue = byteStateVar.get();
            }
            composer.startReplaceableGroup(1378811975);
            Object obj4 = this.targetLabel;
            boolean isTarget = CoreUtils.areEqual(currentValue, obj4);
            float zeroAlpha = 0.0f;
            // A current value equal to the label gives alpha 1 and any other value gives 0, so
            // current A against label A starts fully shown.
            float f = isTarget ? 1.0f : 0.0f;
            composer.endGroup(false);
            Float boxFloat = f;
            boolean changed = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            // The derived state built from EntryMapSupplier variant 0 supplies the target value,
            // and the same equality test turns it into the end alpha.
            if (changed || rememberedValue == empty) {
                EntryMapSupplier entryMapSupplier = new EntryMapSupplier((byte) 0);
                entryMapSupplier.source = state;
                VarHandle.storeStoreFence();
                rememberedValue = StateFactory.createState(entryMapSupplier);
                composer.updateRememberedValue(rememberedValue);
            }
            Object value = ((StatusState) rememberedValue).getValue();
            composer.startReplaceableGroup(1378811975);
            float targetAlpha = CoreUtils.areEqual(value, obj4) ? 1.0f : zeroAlpha;
            composer.endGroup(false);
            Float boxTargetAlpha = targetAlpha;
            boolean changed2 = composer.changed(state);
            Object rememberedScale = composer.rememberedValue();
            if (changed2 || rememberedScale == empty) {
                EntryMapSupplier entryMapSupplier2 = new EntryMapSupplier((byte) 1);
                entryMapSupplier2.source = state;
                VarHandle.storeStoreFence();
                rememberedScale = StateFactory.createState(entryMapSupplier2);
                composer.updateRememberedValue(rememberedScale);
            }
            ScaleValue scaleValue = (ScaleValue) ((StatusState) rememberedScale).getValue();
            composer.startReplaceableGroup(955869654);
            composer.endGroup(false);
            // The resulting transition keys a remembered TransitionLambda, which is recreated only
            // when the transition object changes.
            ComposeTransition rememberTransform = RoomUiUtils.rememberTransform(state, boxFloat, boxTargetAlpha, this.labels, spec, composer, 0);
            boolean transformChanged = composer.changed(rememberTransform);
            Object rememberedValue2 = composer.rememberedValue();
            if (transformChanged || rememberedValue2 == empty) {
                rememberedValue2 = new TransitionLambda(rememberTransform, (byte) 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            BooleanCallback transformer = (BooleanCallback) rememberedValue2;
            AnimatedContentScope wrap = AnimationSpecs.wrap(Alignment.NONE, transformer);
            LayoutPolicy policy = BoxPolicies.forAlignment(NodeDefaults.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionContext currentCompositionLocalContext = composer.currentCompositionLocalContext();
            AnimatedContentScope parseStyleProps = ImageScaleConfig.parseStyleProps(composer, wrap);
            UiNode.COMPANION.getClass();
            // Node setup follows a fixed order. A new node is created while inserting, and the
            // existing one is reused otherwise. The measure policy, composition locals, key hash
            // and modifier are then set before content renders into the node, and endGroup(true)
            // closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(NodeDefaults.SET_MEASURE_POLICY, composer, policy);
            Updater.set(NodeDefaults.SET_LOCAL_MAP, composer, currentCompositionLocalContext);
            Updater.setCompositeKeyHash(composer, hashCode);
            Updater.initNode(composer);
            Updater.set(NodeDefaults.SET_MODIFIER, composer, parseStyleProps);
            this.content.render(obj4, composer, zero);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
