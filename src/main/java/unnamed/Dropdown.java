/*
 * Static helpers; in serializers: kotlinx.serialization's nullable wrapper and empty serializer array;
 * a list row with a tinted icon (item: SettingsRows.actionRow, the colour on the icon).
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class Dropdown {
    private Dropdown() {
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** title, subtitle, icon, iconColor, (unused), opens, onClick, trailing. */
    public static void item(String title, String subtitle, VectorIcon icon, long iconColor, long unused, boolean opens, Action onClick,
            Object trailing, Composer composer, int changed, int defaults) {
        ImageVector vector = new ImageVector((androidx.compose.ui.graphics.vector.ImageVector) icon.real);
        SettingsRows.actionRow(title, subtitle, vector, 0L, iconColor, opens, onClick, trailing, composer, changed, 8 | 128);
    }

    public static final KSerializer<?>[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
}
