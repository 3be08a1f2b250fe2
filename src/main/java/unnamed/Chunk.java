/*
 * One interval of a lazy list's items (SwitchTask 5): its first index, size and content, whose key
 * factory gives an item's key.
 */
package unnamed;

public final class Chunk {
    public int start;
    public int size;
    public final Content content = new Content();

    public static final class Content {
        public Object keyFactory;
    }
}
