/*
 * A composable body that remembers a click action wrapping the content callback and the shape. It
 * then shows an action button that is enabled only when either index is positive.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class OptionalToggleContent implements ComposableFunction2 {
    public BooleanCallback content;
    public int startIndex;
    public int endIndex;
    public ShapeValue shape;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            BooleanCallback booleanCallback = this.content;
            // Only a different content callback rebuilds the action, so a new shape alone keeps
            // the old action and its earlier shape.
            boolean changedInstance = composer.changed(booleanCallback);
            Object nextSlot = composer.rememberedValue();
            if (changedInstance || nextSlot == ComposerCompanion.empty) {
                ServerRemoveCallback composableLambda = new ServerRemoveCallback((byte) 13);
                nextSlot = composableLambda;
                composableLambda.callback = booleanCallback;
                composableLambda.value = this.shape;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(composableLambda);
            }
            // For example, startIndex 0 and endIndex 3 enable the button, while both being zero or
            // negative disables it.
            ButtonComposables.actionButton((Action) nextSlot, null, this.startIndex > 0 || this.endIndex > 0, WidgetsJoinKt.snapSpec, composer, 3072, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
