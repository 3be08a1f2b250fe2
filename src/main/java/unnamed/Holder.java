/*
 * A holder of one object (Ref.ObjectRef) under the decompiled code's name: target.
 */
package unnamed;

public class Holder<T> {
    public T target;
}
