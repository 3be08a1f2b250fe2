/*
 * TextCompose.Caption's restart block: runs it again with the arguments it was called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionBlock implements Function2<Object, Object, Object> {
    public String text;
    public long color;
    public byte defaults;

    @Override
    public Object invoke(Object composer, Object changed) {
        TextCompose.Caption(text, color, (Composer) composer, ChangedFlags.updateChangedFlags(1), defaults);
        return Unit.INSTANCE;
    }
}
