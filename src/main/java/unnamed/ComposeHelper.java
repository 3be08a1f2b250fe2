/*
 * Static helpers; here the string building of a data class's toString, and a string resource read in
 * its own replace group (stringOf).
 */
package unnamed;


public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static String stringOf(Composer composer, int key, int id, Composer same, boolean node) {
        composer.startReplaceGroup(key);
        String text = StringResolver.stringResource(id, composer);
        composer.endGroup(node);
        return text;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder concatToBuilder(String prefix, Object first, String name, Object second, String next) {
        return new StringBuilder(prefix).append(first).append(name).append(second).append(next);
    }

    public static void appendFields(StringBuilder builder, String name, Object value, String nextName, Object nextValue) {
        builder.append(name).append(value).append(nextName).append(nextValue);
    }
}
