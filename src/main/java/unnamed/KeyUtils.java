/*
 * Static helpers; here the null-safe equality of Kotlin's ==, and a state flow collected as Compose
 * state (collectState); two row icons (devicesIcon, adminIcon).
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean stringsEqual(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The flow's value as Compose state, kept current while in composition (collectAsState). */
    public static ObservableState observeAsState(StateFlow<?> flow, Composer composer) {
        return collectState(flow, composer);
    }

    public static ObservableState collectState(StateFlow<?> flow, Composer composer) {
        ObservableState state = ObservableState.of(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.real, 0, 0));
        composer.refresh();
        return state;
    }

    /** The settings rows' icons for a device and for the server-admin switch. */
    public static ImageVector devicesIcon() {
        return StockIcons.devices();
    }

    public static ImageVector adminIcon() {
        return StockIcons.admin();
    }

    /** Kotlin's == on two strings, under the name AdminScreenContent gives it. */
    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The modifier, then onGloballyPositioned handing the layout coordinates to callback. */
    public static ScreenModifier withCallback(Object modifier, BooleanCallback callback) {
        return new ScreenModifier(androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(UiModifier.of(modifier), coordinates -> {
            callback.invoke(coordinates);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
