/*
 * The user screen's helpers under CloseUtils's name; userDetails (the user's summary, restarted by
 * AdminUserAction's other kind) comes with the UserRoute screen (CloseUtils.kt), not yet in the
 * build.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminUser;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void userDetails(AdminUser user, Action action, BooleanCallback callback, Composer composer, int changed) {
        throw new IllegalStateException("The user screen is not in the build yet");
    }
}
