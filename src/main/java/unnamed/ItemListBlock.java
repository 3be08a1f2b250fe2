/*
 * TextCompose.ItemList's restart block: runs it again with the arguments it was called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListBlock implements Function2<Object, Object, Object> {
    public java.util.List items;
    public Object selection;
    public ValueCallback itemContent;
    public short changed;

    @Override
    public Object invoke(Object composer, Object changed) {
        TextCompose.ItemList(items, selection, itemContent, (Composer) composer, ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
