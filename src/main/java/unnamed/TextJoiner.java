/*
 * The string building of a data class's toString.
 */
package unnamed;


/**
 * Joins values and their labels into text, in the way a data class's toString needs it.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends in argument order, and a null value comes out as the text null.
     */
    public static void appendAll(StringBuilder builder, Object value, String name, Object nextValue, String nextName) {
        builder.append(value).append(name).append(nextValue).append(nextName);
    }
}
