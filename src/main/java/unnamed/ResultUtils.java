/*
 * Static helpers: kotlinx.serialization's missing-field report, kotlin.Result's createFailure (a
 * boxed Result.Failure for a caught throwable) and Json { ... } from a builder block (createJson);
 * two row icons (swapIcon, visibilityOffIcon).
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void missingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static JsonFormat createJson(Function1<? super JsonBuilder, Unit> block) {
        return new JsonFormat(JsonKt.Json(Json.Default, block));
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** A flow's first value (Flow.first; ResumableContinuation is its frame: the value's holder and the collector). */
    public static Object await(Object flow, kotlin.coroutines.Continuation<Object> completion) {
        return FlowKt.first((Flow<?>) flow, completion);
    }

    /** The settings rows' icons: switching servers and hiding a user (shadow ban). */
    public static ImageVector swapIcon() {
        return StockIcons.swap();
    }

    public static ImageVector visibilityOffIcon() {
        return StockIcons.visibilityOff();
    }

    /** ContentLambda's row icons for a room and for the server list. */
    public static VectorIcon roomIcon() {
        return OverviewContent.roomIcon();
    }

    public static VectorIcon serverIcon() {
        return new VectorIcon(StockIcons.server().real);
    }

    /** A rectangle as Android's RectF (SwitchTask 8's outline bounds). */
    public static android.graphics.RectF convert(BoundsRect rect) {
        return new android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static void putStringList(android.os.Bundle bundle, String key, java.util.List<String> list) {
        bundle.putStringArrayList(key, new java.util.ArrayList<>(list));
    }
}
