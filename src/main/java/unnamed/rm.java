/*
 * kotlinx.serialization's built-in Boolean serializer, under its shortened name.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;

public final class rm extends DelegatingSerializer<Boolean> {
    public static final rm a = new rm();

    private rm() {
        super(BooleanSerializer.INSTANCE);
    }
}
