/*
 * One entry of TextHistory: the text field value at that point.
 */
package unnamed;

public final class TextSnapshot {
    public TextValue value;
}
