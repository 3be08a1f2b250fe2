/*
 * A link of TextHistory's newest-first list: the entry and the older link.
 */
package unnamed;

public final class TextNode {
    public Object next;
    public Object value;

    public TextNode(Object next, Object value) {
        this.next = next;
        this.value = value;
    }
}
