/*
 * Comparators in one class; the kind picks the order. Kind 7 puts overview alerts most urgent
 * first (by Severity).
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator<Object> {
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 7:
                return ((StatusAlert) first).severity.compareTo(((StatusAlert) second).severity);
            default:
                throw new IllegalStateException("SortComparator kind " + kind);
        }
    }
}
