/*
 * TextCompose.ErrorMessage's restart block: runs it again with the arguments it was called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageBlock implements Function2<Object, Object, Object> {
    public Throwable error;
    public Action onRetry;
    public byte changed;

    @Override
    public Object invoke(Object composer, Object changed) {
        TextCompose.ErrorMessage(error, onRetry, (Composer) composer, ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
