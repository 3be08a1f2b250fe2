/*
 * A link with its key and its styles (ValueAdapter 24).
 */
package unnamed;

public final class LinkTarget {
    public String key;
    public StyleSet styles;
}
