/*
 * Static composable helpers of the admin screens; here materialize, which resolves a modifier for
 * the layout node being emitted (ModifierMaterializer under another name; applyLayout in
 * RenderAction); withLayoutId; the delete icon.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.LayoutIdKt;

public final class AdminComposables {
    private AdminComposables() {
    }

    public static ScreenModifier materialize(Composer composer, Object modifier) {
        ScreenModifier materialized = new ScreenModifier(ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
        composer.refresh();
        return materialized;
    }

    /** layoutId: the modifier tagged with id, for a parent's measure policy to find. */
    public static ScreenModifier withLayoutId(Object modifier, Object id) {
        return new ScreenModifier(LayoutIdKt.layoutId(UiModifier.of(modifier), id));
    }

    /** The next task for WorkerThread, waiting until one is queued. */
    public static ThreadLocks next() throws InterruptedException {
        return ThreadLocks.queue.take();
    }

    /** materialize under the name RenderAction gives it. */
    public static ScreenModifier applyLayout(Composer composer, Object modifier) {
        return materialize(composer, modifier);
    }

    /** The delete icon of a remove row. */
    public static ImageVector deleteIcon() {
        return StockIcons.delete();
    }

    /** materialize under the name AdminScreenContent gives it. */
    public static ScreenModifier alignedModifier(Composer composer, Object modifier) {
        return materialize(composer, modifier);
    }

    /**
     * The room details that AdminScreenContent 8 restarts. The first commit holds no body for it,
     * only that restart; the room screen (RoomScreen) draws the room: this draws nothing.
     */
    public static void roomDetails(com.raldevex.synapsectrl.data.admin.AdminRoom room, String roomId, Action action,
            ShowDialogState dialogState, Composer composer, int changed) {
    }

    /** A list item of four slots, clicked or long-clicked while enabled, that CallbackInvoker restarts. */
    public static void render(ComposableSlot headline, ComposableSlot supporting, ComposableSlot leading, ComposableSlot trailing,
            boolean enabled, Action onClick, Action onLongClick, Composer composer, int changed) {
        DrawJoin.listItem(headline, supporting, leading, trailing, enabled, onClick, onLongClick, composer);
    }
}
