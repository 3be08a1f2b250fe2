/*
 * The scope endRestartGroup returns, over the real ScopeUpdateScope: the real scope gets an update
 * lambda at once, and that lambda runs `block` (set by the code after the call) with a wrapped
 * composer (ComposerImpl, so that blocks casting to it run too) and the change flags when
 * the runtime recomposes the group.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdater {
    public Function2 block;

    ScopeUpdater(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            Function2 restart = block;
            if (restart != null) {
                restart.invoke(new ComposerImpl(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }
}
