/*
 * EncoderBase's companion (CloseUtils.kt) under the name the Java files call it by:
 * showSnackbarMessage is dismissAndNotify, closeFinally is closeFinally. userDetails (the user's
 * summary, restarted by AdminUserAction's other kind) has no body in the first commit.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.data.admin.AdminUser;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void userDetails(AdminUser user, Action action, BooleanCallback callback, Composer composer, int changed) {
        throw new IllegalStateException("The user summary has no body in the first commit");
    }

    public static void showSnackbarMessage(MessageSink sink, Context context, ObservableState dialogState, ObservableState refreshState, int messageRes, Function1<Object, Object> onResult) {
        EncoderBase.Companion.dismissAndNotify(sink, context, dialogState, refreshState, messageRes, onResult);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        EncoderBase.Companion.closeFinally(closeable, cause);
    }
}
