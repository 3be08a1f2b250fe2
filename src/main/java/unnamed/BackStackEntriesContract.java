/*
 * The filter of a navigator's navigate (kind 26): true for a dropped (null) entry, which the
 * filtering sequence leaves out.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BackStackEntriesContract implements Function1<Object, Boolean> {
    private final byte kind;

    public BackStackEntriesContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object value) {
        return value == null;
    }
}
