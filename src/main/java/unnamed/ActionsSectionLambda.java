/*
 * Overview list items of actions, in one class; the kind picks the item. Kind 0 is the server's
 * quick actions: each row hands its screen's route to actionHandler.
 */
package unnamed;

import com.raldevex.synapsectrl.data.server.Server;

public final class ActionsSectionLambda implements ComposableFunction3 {
    public final byte kind;
    public ActionCallback actionHandler;
    public Server server;

    public ActionsSectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 0:
                OverviewSections.actions(server, actionHandler, (Composer) composer);
                return UnitResult.INSTANCE;
            default:
                throw new IllegalStateException("ActionsSectionLambda kind " + kind);
        }
    }
}
