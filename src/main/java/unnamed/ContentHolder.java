/*
 * Mutable record of a key, tn0 content, a spec and state flags, with no behavior.
 */
package unnamed;

public final class ContentHolder {
    public Object key;
    public tn0 content;
    public Object value;
    public boolean active;
    public boolean enabled;
    public Object visible;
    public Object spec;
    public boolean dirty;
}
