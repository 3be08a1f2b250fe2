/*
 * kotlinx.serialization's built-in String serializer, under its shortened name.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class wn2 extends DelegatingSerializer<String> {
    public static final wn2 a = new wn2();

    private wn2() {
        super(StringSerializer.INSTANCE);
    }
}
