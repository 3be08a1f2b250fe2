/*
 * User row clicks in one class; the kind picks the body. Kind 24 (a media-statistics row) hands
 * the row's user ID to the callback in value1.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.UserMediaStat;
import kotlin.Unit;

public final class UserActionLambda implements Action {
    public final byte kind;
    public Object value1;
    public Object value2;

    public UserActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                ((ActionCallback) value1).invoke(((UserMediaStat) value2).userId);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("UserActionLambda kind " + kind);
        }
    }
}
