/*
 * Runs a deferred save-or-finish step: it builds a SaveCatchCallback that carries the API, the
 * message and the listener. It then passes that callback, with the navigator, the context and the
 * two observable states, to CloseUtils.showSnackbarMessage along with a confirmation string. The
 * type byte picks both the callback variant and the string that is shown.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.api.SynapseApi;

import kotlin.Unit;

public final class SaveAndFinishAction implements Action {
    public final ObservableState onError;
    public final ObservableState onSuccess;
    public final Context context;
    /**
     * Values 0 to 3 pass through unchanged as the SaveCatchCallback variant.
     */
    public final byte type;
    public final SynapseApi api;
    public final String message;
    public final ResultListener listener;
    public final MessageSink navigator;

    public SaveAndFinishAction(SynapseApi synapseApi, String message, ResultListener resultListener, MessageSink messageSink, Context context, ObservableState observableState, ObservableState observableState2, byte b) {
        this.type = b;
        this.api = synapseApi;
        this.message = message;
        this.listener = resultListener;
        this.navigator = messageSink;
        this.context = context;
        this.onSuccess = observableState;
        this.onError = observableState2;
    }

    /**
     * Each call creates a fresh callback, so repeated runs never share one. Types 0 to 3 use
     * done_saved with the matching variant; any other value, such as 9, becomes variant 4 with
     * done_logged_out.
     */
    @Override
    public final Object invoke() {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                // The fourth constructor argument is null on every branch.
                SaveCatchCallback completeCallback = new SaveCatchCallback(this.api, this.message, this.listener, null, (byte) 0);
                CloseUtils.showSnackbarMessage(this.navigator, this.context, this.onSuccess, this.onError, R.string.done_saved, completeCallback);
                break;
            case 1:
                SaveCatchCallback completeCallback2 = new SaveCatchCallback(this.api, this.message, this.listener, null, (byte) 1);
                CloseUtils.showSnackbarMessage(this.navigator, this.context, this.onSuccess, this.onError, R.string.done_saved, completeCallback2);
                break;
            case 2:
                SaveCatchCallback completeCallback3 = new SaveCatchCallback(this.api, this.message, this.listener, null, (byte) 2);
                CloseUtils.showSnackbarMessage(this.navigator, this.context, this.onSuccess, this.onError, R.string.done_saved, completeCallback3);
                break;
            case 3:
                SaveCatchCallback completeCallback4 = new SaveCatchCallback(this.api, this.message, this.listener, null, (byte) 3);
                CloseUtils.showSnackbarMessage(this.navigator, this.context, this.onSuccess, this.onError, R.string.done_saved, completeCallback4);
                break;
            default:
                SaveCatchCallback completeCallback5 = new SaveCatchCallback(this.api, this.message, this.listener, null, (byte) 4);
                CloseUtils.showSnackbarMessage(this.navigator, this.context, this.onSuccess, this.onError, R.string.done_logged_out, completeCallback5);
                break;
        }
        return unit;
    }
}
