/*
 * An item with its key and an optional second key (Compose's KeyInfo: the group key and object key).
 */
package unnamed;

public final class KeyedItem {
    public Object key;
    public Object secondaryKey;
}
