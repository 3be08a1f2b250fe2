/*
 * An enum's entries as an immutable list, in declaration order (Kotlin's EnumEntries).
 */
package unnamed;

import java.util.AbstractList;

public class EnumEntryList<E extends Enum<E>> extends AbstractList<E> {
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
