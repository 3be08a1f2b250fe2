/*
 * A mutable reference to one object (Kotlin's Ref.ObjectRef); owner is the context it was made
 * for, where there is one.
 */
package unnamed;

public final class ObjectHolder {
    public Object value;
    public Object owner;
}
