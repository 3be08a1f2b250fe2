/*
 * A holder of one value, written by SwitchTask 3 (Ref.ObjectRef's element).
 */
package unnamed;

public final class Visitor {
    public Object element;
}
