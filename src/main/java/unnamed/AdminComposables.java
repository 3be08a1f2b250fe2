/*
 * Static composable helpers of the admin screens; here materialize, which resolves a modifier for
 * the layout node being emitted (ModifierMaterializer under another name); the delete icon.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

public final class AdminComposables {
    private AdminComposables() {
    }

    public static Flow2 materialize(Composer composer, Object modifier) {
        Flow2 materialized = new Flow2(ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
        composer.refresh();
        return materialized;
    }

    /** The next task for WorkerThread, waiting until one is queued. */
    public static ThreadLocks next() throws InterruptedException {
        return ThreadLocks.queue.take();
    }

    /** The delete icon of a remove row. */
    public static ImageVector deleteIcon() {
        return StockIcons.delete();
    }
}
