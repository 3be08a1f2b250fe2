/*
 * The composer under another name the decompiled code gives it (ScreenContentLambda); shouldRender is
 * Composer.shouldExecute.
 */
package unnamed;

public final class UiComposer extends Composer {
    public UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }
}
