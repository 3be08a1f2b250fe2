/*
 * A string resource read in composition (stringResource, also with format arguments), so it
 * follows the configuration; also the users list's row (userListItem).
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import com.raldevex.synapsectrl.data.admin.AdminUser;

public final class StringResolver {
    private StringResolver() {
    }

    public static String stringResource(int id, Composer composer) {
        String text = StringResources_androidKt.stringResource(id, composer.real, 0);
        composer.refresh();
        return text;
    }

    /** stringResource under the name AdminPanelContent gives it. */
    public static String resolve(int id, Composer composer) {
        return stringResource(id, composer);
    }

    /** A string resource with its format arguments, read in composition. */
    public static String resolveFormat(int id, Object[] args, Composer composer) {
        String text = StringResources_androidKt.stringResource(id, args, composer.real, 0);
        composer.refresh();
        return text;
    }

    /** resolveFormat under the name MediaStatsScreen gives it. */
    public static String resolveWithArgs(int id, Object[] args, Composer composer) {
        return resolveFormat(id, args, composer);
    }

    /** format under the name DestinationItemRenderer gives it. */
    public static String stringResource(int id, Object[] args, Composer composer) {
        return format(id, args, composer);
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String format(int id, Object[] args, Composer composer) {
        String text = StringResources_androidKt.stringResource(id, java.util.Arrays.copyOf(args, args.length), composer.real, 0);
        composer.refresh();
        return text;
    }

    /** The icon of a plain-HTTP connection. */
    public static ImageSlot httpIcon() {
        return RowIcons.http;
    }

    /** The icon of a row that stands for nothing. */
    public static ImageSlot emptyIcon() {
        return RowIcons.empty;
    }

    /**
     * One row of the users list (restartable; AdminUserAction 0 is its restart): the user, a tap
     * runs action, and callback gives the user's device count by id (null while not known).
     */
    public static void userListItem(AdminUser user, Action action, BooleanCallback callback, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1190421545);
        UsersScreenKt.UserRow(user, action, callback, group.real, 0);
        group.refresh();
        ScopeUpdater updater = group.endRestartGroup();
        if (updater != null) {
            AdminUserAction restart = new AdminUserAction((byte) 0);
            restart.user = user;
            restart.action = action;
            restart.callback = callback;
            updater.block = restart;
        }
    }

    /** format under the name AdminScreenContent gives it. */
    public static String formatWithArgs(int id, Object[] args, Composer composer) {
        return format(id, args, composer);
    }

    /**
     * The redact-events dialog (user, room count, onDismiss, onConfirm) under the name its restart
     * block (AdminScreenContent 11) gives it: ResourceHelpers.countDialog.
     */
    public static void userSection(AdminUser user, Integer roomCount, Action onDismiss, BinaryLambda onConfirm, Composer composer, int changed) {
        ResourceHelpers.countDialog(user, roomCount, onDismiss, onConfirm, composer, changed);
    }
}
