/*
 * The target a pointer-input modifier is keyed on.
 */
package unnamed;

public interface GestureKey {
}
