/*
 * A mutable reference to one object (Kotlin's Ref.ObjectRef).
 */
package unnamed;

public final class ObjectHolder {
    public Object value;
}
