/*
 * Kotlin's joinToString for an Iterable, as its default-argument form is called: bit 1 of mask
 * means prefix omitted, bit 2 postfix, bit 3 limit (no limit), bit 4 truncated, bit 5 transform.
 */
package unnamed;

public final class Joining {
    private Joining() {
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        StringBuilder builder = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(item);
        }
        return builder.append((mask & 4) != 0 || postfix == null ? "" : postfix).toString();
    }
}
