/*
 * Static helpers; here Kotlin's launch with its default context and start, withContext
 * (runSuspendBlock) and File.readText; a cached row icon (cleaningServicesIcon); a transition's
 * animation between two values (rememberTransform).
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;
import kotlin.io.FilesKt;
import java.io.File;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RoomUiUtils {
    private RoomUiUtils() {
    }

    /** The identity hash of value in hex (a dispatcher's toString). */
    public static String identityHex(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** launch(context, start, block); a null context or start takes launch's default. */
    @SuppressWarnings("unchecked")
    public static Job createDeferredWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }

    /** withContext(context, block). */
    @SuppressWarnings("unchecked")
    public static Object runSuspendBlock(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** The cleaning icon of the redact row, built by its first user and kept here. */
    public static ImageVector cleaningServicesIcon;

    /** The transition's animation from initial to target (createTransitionAnimation). */
    public static ComposeTransition rememberTransform(ComposeState state, Object initial, Object target, ColorSet converter,
            ComposeSpec spec, Composer composer, int changed) {
        ComposeTransition animation = new ComposeTransition(TransitionKt.createTransitionAnimation(state.transition, initial, target,
                (FiniteAnimationSpec) spec.real, (TwoWayConverter) converter.real, "FloatAnimation", composer.real, 0));
        composer.refresh();
        return animation;
    }
}
