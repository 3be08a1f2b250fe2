/*
 * Composable bodies in one class; the kind picks the body. Kind 1 is the supporting text under the
 * create-user screen's user-name field: the user ID it makes (host) when valid, else what a user
 * name may hold.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UsernameLabel implements Function2<Object, Object, Object> {
    public final byte kind;
    public boolean valid;
    public String host;
    public ObservableState usernameState;

    public UsernameLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1:
                ScreenBodies.userIdHint((Composer) composer, valid, host, usernameState);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("UsernameLabel kind " + kind);
        }
    }
}
