/*
 * kotlinx.serialization's built-in Long serializer, under its shortened name.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

public final class ea1 extends DelegatingSerializer<Long> {
    public static final ea1 a = new ea1();

    private ea1() {
        super(LongSerializer.INSTANCE);
    }
}
