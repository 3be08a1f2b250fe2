/*
 * TextCompose.ProfileAvatar's restart block: runs it again with the arguments it was called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileAvatarBlock implements Function2<Object, Object, Object> {
    public String avatarUrl;
    public String displayName;
    public float size;
    public short changed;
    public byte defaults;

    @Override
    public Object invoke(Object composer, Object changed) {
        TextCompose.ProfileAvatar(avatarUrl, displayName, size, (Composer) composer, ChangedFlags.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
