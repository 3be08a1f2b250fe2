/*
 * Shared no-argument lambdas, the role picked by kind: 20 is the main-thread dispatcher of
 * Compose's UI (AndroidUiDispatcher.Main), the initializer of MainDispatcherHolder's lazy value.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import kotlin.jvm.functions.Function0;

public final class SharedLambda implements Function0<Object> {
    public final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return AndroidUiDispatcher.Companion.getMain();
    }
}
