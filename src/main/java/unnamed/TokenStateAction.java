/*
 * A registration token's actions; the kind picks the body. Kind 1 (a token row's edit action in
 * ReportsAndTokensContent) puts the token into state, which opens the edit dialog for it.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.RegistrationToken;
import kotlin.Unit;

public final class TokenStateAction implements Action {
    public final byte kind;
    public RegistrationToken token;
    public ObservableState state;

    public TokenStateAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                state.setValue(token);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TokenStateAction kind " + kind);
        }
    }
}
