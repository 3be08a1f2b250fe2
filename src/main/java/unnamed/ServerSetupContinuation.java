/*
 * Continuation frame for ComposeHelpersKt.loadUsersPage. Resuming stores the result, sets the top
 * bit of label and calls loadUsersPage again with null for every argument except this frame. The
 * frame's fields hold the server, api, scope, form states, message and pending job.
 */
package unnamed;

import com.raldevex.synapsectrl.data.api.SynapseApi;
import com.raldevex.synapsectrl.data.server.Server;
import kotlinx.coroutines.CoroutineScope;

public final class ServerSetupContinuation extends ContinuationBase {
    public Server server;
    public SynapseApi api;
    public StateScope scope;
    public ObservableState timeoutState;
    public String message;
    public AppConfig appState;
    public ObservableState userState;
    public ObservableState hostState;
    public ObservableState portState;
    public ObservableState tokenState;
    public CoroutineScope request;
    public JobHandle pendingJob;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ComposeHelpersKt.loadUsersPage(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }

    public ServerSetupContinuation(Continuation completion) {
        super(completion);
    }
}
