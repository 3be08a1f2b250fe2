/*
 * The serial kind of enums (kotlinx.serialization's SerialKind.ENUM).
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

public final class KindConstants {
    public static final SerialKind enumKind = SerialKind.ENUM.INSTANCE;

    private KindConstants() {
    }
}
