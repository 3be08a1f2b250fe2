/*
 * The composer under another name the decompiled code gives it (ScreenContentLambda); shouldRender is
 * Composer.shouldExecute (shouldCompose in DestinationItemRenderer, with startGroup, changedInt and
 * changedRef; shouldRun in IconContent; currentHash and currentContext in RenderAction).
 */
package unnamed;

public final class UiComposer extends Composer {
    /** compoundKeyHash under the name RenderAction gives it. */
    public long currentHash;

    public UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    public void refresh() {
        super.refresh();
        currentHash = compoundKeyHash;
    }

    public LocalValueMap currentContext() {
        return currentLocalMap();
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    /** shouldExecute under the name IconContent and TextFieldContent give it. */
    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public boolean changedInt(int value) {
        return real.changed(value);
    }

    public boolean changedRef(Object value) {
        return changedInstance(value);
    }
}
