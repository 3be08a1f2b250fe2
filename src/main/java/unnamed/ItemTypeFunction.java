/*
 * A merged Function1 giving a lazy list row's content type; kind 0: every user row is a "user".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public final class ItemTypeFunction implements Function1 {
    private final byte kind;

    public ItemTypeFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return "user";
    }
}
