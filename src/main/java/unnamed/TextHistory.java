/*
 * Keeps a newest-first linked history of text snapshots. push clears dirty and ignores a snapshot
 * equal to the head. If only non-text fields differ, it overwrites the head's value. Otherwise it
 * prepends a new node, resets tail and adds the new text's length to charCount, and cuts one
 * trailing node once the total passes 100000.
 */
package unnamed;

public final class TextHistory {
    public TextNode head;
    public TextNode tail;
    public int charCount;
    public Long savedAt;
    public boolean dirty;

    public final void push(TextSnapshot textSnapshot) {
        TextValue textValue = textSnapshot.value;
        this.dirty = false;
        TextNode first = this.head;
        TextSnapshot snapshot = first != null ? (TextSnapshot) first.value : null;
        if (textSnapshot.equals(snapshot)) {
            return;
        }
        String text = textValue.text;
        TextNode current = this.head;
        // Same text as the head: the head's snapshot is replaced in place, so charCount and the
        // number of nodes stay unchanged.
        if (ObjectUtils.areEqual(text, current != null ? ((TextSnapshot) current.value).value.text : null)) {
            TextNode latest = this.head;
            if (latest != null) {
                latest.value = textSnapshot;
                return;
            }
            return;
        }
        TextNode previous = this.head;
        this.head = new TextNode(previous, textSnapshot);
        this.tail = null;
        int size = this.charCount + textValue.text.length();
        this.charCount = size;
        // Once the history grows too large, the oldest entry is dropped
        if (size > 100000) {
            TextNode node = this.head;
            // Trimming needs at least two nodes. The walk stops at the node whose next has no
            // successor and detaches that successor: for A -> B -> C it moves from A to B, then
            // sets B.next to null, dropping C.
            if ((node != null ? (TextNode) node.next : null) != null) {
                while (true) {
                    TextNode next = node != null ? (TextNode) node.next : null;
                    if ((next != null ? (TextNode) next.next : null) != null) {
                        node = node != null ? (TextNode) node.next : null;
                    } else {
                        if (node != null) {
                            this.charCount -= ((TextSnapshot) next.value).value.text.length();
                            node.next = null;
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
