/*
 * A merged Function1 of a lazy list's index: kinds 18 (the row key) and 19 (the content type) both
 * apply function to the item of items at that index.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexMapper implements Function1 {
    public Function1 function;
    public List items;
    private final byte kind;

    public IndexMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        switch (kind) {
            case 18:
            case 19:
            default:
                return function.invoke(items.get((Integer) index));
        }
    }
}
