/*
 * The start of a data class's toString: the first five parts in a StringBuilder.
 */
package unnamed;

public final class Concat {
    private Concat() {
    }

    public static StringBuilder of(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
