/*
 * When the composer says the body should run, provides delay through configLocal, copies the
 * animation parameters into a fresh StateBlock and launches with a remembered animation state.
 * Otherwise the group is skipped, and either way Unit is returned.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function2;

public final class LaunchTask implements Function2 {
    public LayoutConfig delay;
    public long durationMillis;
    public boolean expanded;
    public ScreenModifier initialElevation;
    public ComposableFunction2 label;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int i = (Integer) changedArg;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ProvidedEntry provided = Dispatchers2.configLocal.provides(delay);
            StateBlock stateBlock = new StateBlock();
            stateBlock.durationMillis = durationMillis;
            stateBlock.expanded = expanded;
            stateBlock.initialElevation = initialElevation;
            stateBlock.label = label;
            // Orders the field writes before the block is handed on, so no other thread sees it
            // half-filled.
            VarHandle.storeStoreFence();
            Launchers.launch(provided, ComposeHelpersKt.rememberAnimationState(1260045569, stateBlock, composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
