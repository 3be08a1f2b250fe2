/*
 * A text field's laid-out text (Compose's TextLayoutResultProxy): value is its TextLayoutResult.
 */
package unnamed;

public final class EditRecord {
    public Object value;
}
