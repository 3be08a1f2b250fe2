/*
 * Two-variant Function2 that recomposes an admin user view from a stored user, action and
 * callback. Variant 0 calls StringResolver.userListItem and any other variant calls
 * CloseUtils.userDetails, each with flags from ChangedFlags.updateChangedFlags(57); both return
 * Unit.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdminUserAction implements Function2 {
    public AdminUser user;
    public Action action;
    public BooleanCallback callback;
    public final byte variant;

    /**
     * The variant byte is fixed at construction; the other fields are assigned afterwards and must
     * be set before invoke.
     */
    public AdminUserAction(byte b) {
        variant = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    AdminUser user = this.user;
                    Action action = this.action;
                    BooleanCallback callback = this.callback;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    StringResolver.userListItem(user, action, callback, composer, ChangedFlags.updateChangedFlags(57));
                    return unit;
                }
            default:
                {
                    AdminUser user = this.user;
                    Action action = this.action;
                    BooleanCallback callback = this.callback;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    CloseUtils.userDetails(user, action, callback, composer, ChangedFlags.updateChangedFlags(57));
                    return unit;
                }
        }
    }
}
