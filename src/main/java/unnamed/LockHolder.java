/*
 * A merged function class; kind 6 is the dark-mode test of the edge-to-edge system bar styles: is
 * the configuration in night mode? Kind 29 is the users list's row key: the user's id; kind 28 a
 * threepid as the profile shows it: its address.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import com.raldevex.synapsectrl.data.admin.AdminUser;
import com.raldevex.synapsectrl.data.admin.Threepid;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public final class LockHolder implements Function1 {
    private final byte kind;

    public LockHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 28:
                return ((Threepid) arg).address;
            case 29:
                return ((AdminUser) arg).name;
            default:
                return (((Resources) arg).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
    }
}
