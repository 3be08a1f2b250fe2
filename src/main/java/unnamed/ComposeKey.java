/*
 * Several two-argument blocks in one class; the kind picks the body. Kinds 0 to 3 are the layout
 * node's setters (ComposeUiNode's SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash and SetModifier), applied by NodeUpdater with the node and the value. Kind 8
 * is CreateAdminScreenKt.CreateAdminScreen's restart block, run with the composer and the flags.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ComposeKey implements Function2<Object, Object, Object> {
    public final byte kind;

    public ComposeKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        switch (kind) {
            case 0:
                return ((Function2) node.getSetMeasurePolicy()).invoke(arg1, arg2);
            case 1:
                return ((Function2) node.getSetResolvedCompositionLocals()).invoke(arg1, arg2);
            case 2:
                return ((Function2) node.getSetCompositeKeyHash()).invoke(arg1, arg2);
            case 3:
                return ((Function2) node.getSetModifier()).invoke(arg1, arg2);
            case 8:
                CreateAdminScreenKt.CreateAdminScreen(ChangedFlags.updateChangedFlags(1), (Composer) arg1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ComposeKey kind " + kind);
        }
    }
}
