/*
 * Adapts a Composable call to Function2. Every captured field, from the controller and route
 * through the five callbacks, is forwarded unchanged to OverviewContent.content together with the
 * Composer passed as the first argument. The fields must all be assigned before invoke runs. The
 * call always returns Unit.
 */
package unnamed;

import androidx.navigation.NavController;
import com.raldevex.synapsectrl.ui.nav.OverviewRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class OverviewScreenLambda implements Function2 {
    public Map arguments;
    public NavController navController;
    public BooleanCallback onBack;
    public BooleanCallback onClose;
    public BooleanCallback onNavigate;
    public BooleanCallback onRetry;
    public BooleanCallback onSettle;
    public ScreenModifier backStackEntry;
    public OverviewRoute route;
    public BoundScope scope;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavController navController = this.navController;
        OverviewRoute route = this.route;
        BoundScope scope = this.scope;
        ScreenModifier backStackEntry = this.backStackEntry;
        Map arguments = this.arguments;
        BooleanCallback onNavigate = this.onNavigate;
        BooleanCallback onRetry = this.onRetry;
        BooleanCallback onSettle = this.onSettle;
        BooleanCallback onClose = this.onClose;
        BooleanCallback onBack = this.onBack;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        OverviewContent.content(navController, route, scope, backStackEntry, arguments, onNavigate, onRetry, onSettle, onClose, onBack, composer, ChangedFlags.flagsFor(49));
        return Unit.INSTANCE;
    }
}
