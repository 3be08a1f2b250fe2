/*
 * Mutable record of a key, BinaryLambda content, a spec and state flags, with no behavior.
 */
package unnamed;

public final class ContentHolder {
    public Object key;
    public BinaryLambda content;
    public Object value;
    public boolean active;
    public boolean enabled;
    public Object visible;
    public Object spec;
    public boolean dirty;
}
