/*
 * A merged lazy-list rows body (index and composer); kind 2 draws the users list's row at the
 * index through StringResolver.userListItem: a tap opens the user (UserRoute), and the row reads
 * the user's device count from folder.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminUser;
import com.raldevex.synapsectrl.ui.nav.UserRoute;
import kotlin.jvm.functions.Function4;

@SuppressWarnings("rawtypes")
public final class EmailRowItem implements Function4 {
    public EmailList emails;
    public Folder folder;
    public ActionCallback actionCallback;
    private final byte kind;

    public EmailRowItem(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        AdminUser user = emails.get((Integer) index);
        ActionCallback navigate = actionCallback;
        Action open = () -> navigate.invoke(new UserRoute(user.name));
        BooleanCallback deviceCount = name -> folder.get(name);
        StringResolver.userListItem(user, open, deviceCount, new Composer((androidx.compose.runtime.Composer) composer), 0);
        return kotlin.Unit.INSTANCE;
    }
}
