/*
 * The keyed items that EntryMapSupplier groups by key (Compose's pending group list).
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList<KeyedItem> items = new ArrayList<>();
}
