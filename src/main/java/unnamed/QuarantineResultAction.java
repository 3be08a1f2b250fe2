/*
 * Runs once a quarantine or unquarantine request has finished. It clears the progress state, then
 * shows a snackbar with a localized confirmation, a dismiss action, and a QuarantineAction built
 * from the same api, media id, media and unquarantined flag.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.LocalMedia;
import com.raldevex.synapsectrl.data.api.SynapseApi;
import kotlin.Unit;

public final class QuarantineResultAction implements Action {
    public String mediaId;
    public boolean unquarantined;
    public SynapseApi api;
    public ObservableState progressState;
    public ObservableState dismissState;
    public Context context;
    public MessageSink snackbarHost;
    public LocalMedia media;

    @Override
    public final Object invoke() {
        MessageSink snackbarHost = this.snackbarHost;
        Context context = this.context;
        boolean unquarantined = this.unquarantined;
        ObservableState progressState = this.progressState;
        ObservableState dismissState = this.dismissState;
        SynapseApi api = this.api;
        String mediaId = this.mediaId;
        LocalMedia media = this.media;
        // Progress is cleared to null before the snackbar appears.
        progressState.setValue(null);
        int isUnquarantined = R.string.done_unquarantined;
        int isQuarantined = R.string.done_quarantined_one;
        // When unquarantined is true the done_unquarantined text is shown; when false,
        // done_quarantined_one is shown.
        String message = context.getString(unquarantined ? isUnquarantined : isQuarantined);
        DismissAction dismissAction = new DismissAction(dismissState, null, (byte)8);
        QuarantineAction quarantineAction = new QuarantineAction(api, mediaId, media, unquarantined, null, (byte)2);
        snackbarHost.show(message, dismissAction, quarantineAction);
        return Unit.INSTANCE;
    }
}
