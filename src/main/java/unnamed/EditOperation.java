/*
 * An edit command (Compose's EditCommand) that a text field's edit processor applies.
 */
package unnamed;

public interface EditOperation {
}
