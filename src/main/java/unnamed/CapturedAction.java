/*
 * Opens the backup file picker of its launcher (kind 0: where to save, kind 1: what to restore).
 */
package unnamed;

import kotlin.Unit;

public final class CapturedAction implements Action {
    public final byte kind;
    public FileLauncher target;

    public CapturedAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        target.launch();
        return Unit.INSTANCE;
    }
}
