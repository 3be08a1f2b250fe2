/*
 * Wraps another CacheSource and chooses its behaviour with the mode byte fixed at construction.
 * Every getter forwards to delegate whatever the mode. flush first writes offset into the shared
 * CacheTable, then flushes secondary, then trims the table. In mode 0, offset becomes the limit,
 * and the slot table is swept so only keys indexed before that limit survive. In any other mode,
 * offset becomes the eviction target, and eviction runs only when the store has nothing pending.
 * delegate, state and secondary must be assigned before any call, or it throws
 * NullPointerException.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.collection.MutableVector;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DisposableHandle;

public final class DualModeDelegate implements CacheSource {
    public CacheSource delegate;
    public CacheTable state;
    public int offset;
    public CacheSource secondary;
    public final byte mode;

    public DualModeDelegate(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Map getMap() {
        switch (mode) {
            case 0:
                return delegate.getMap();
            default:
                return delegate.getMap();
        }
    }

    @Override
    public final void flush() {
        switch (mode) {
            case 0: {
                CacheTable table = state;
                table.limit = offset;
                secondary.flush();
                MutableVector index = table.index;
                MutableScatterMap slots = table.slots;
                long[] metadata = slots.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Skip groups in which no slot is occupied
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups before the last visit all 8 slots and the last visits 7: with
                            // group 2 and lastGroup 5, ~(2-5) is 2 and 2>>>31 is 0, giving 8; with
                            // group equal to lastGroup, ~0 is -1 and -1>>>31 is 1, giving 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                next: {
                                    // Occupied slots have the high bit of their byte cleared
                                    if ((0xffL & word) < 128L) {
                                        int position = (group << 3) + slot;
                                        Object key = slots.keys[position];
                                        DisposableHandle value = (DisposableHandle) slots.values[position];
                                        int keyIndex = index.indexOf(key);
                                        // A key absent from the index goes straight to removal;
                                        // one found before the limit is kept untouched.
                                        if (keyIndex >= 0) {
                                            if (keyIndex < table.limit) {
                                                break next;
                                            }
                                            // A key at or past the limit has its index entry
                                            // overwritten with Tombstone.VALUE, so the index no
                                            // longer resolves it.
                                            Object[] entries = index.content;
                                            Object removed = entries[keyIndex];
                                            entries[keyIndex] = Tombstone.VALUE;
                                        }
                                        // Only values whose key passes the filter are disposed;
                                        // the slot is removed either way.
                                        if (table.filter.matches(key)) {
                                            value.dispose();
                                        }
                                        slots.removeValueAt(position);
                                    }
                                }
                                // Brings the next slot's metadata byte into the low 8 bits tested
                                // above.
                                word >>= 8;
                            }
                            // A short count only occurs on the last group, so the sweep stops
                            // there.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                table.evict(table.target);
                return;
            }
            default: {
                CacheTable table = state;
                // Here eviction can wait: with work pending, only the new target is recorded.
                table.target = offset;
                secondary.flush();
                if (table.store.pending == null) {
                    table.evict(table.target);
                }
                return;
            }
        }
    }

    @Override
    public final Function2 getTrigger() {
        switch (mode) {
            case 0:
                return delegate.getTrigger();
            default:
                return delegate.getTrigger();
        }
    }

    @Override
    public final int getSize() {
        switch (mode) {
            case 0:
                return delegate.getSize();
            default:
                return delegate.getSize();
        }
    }

    @Override
    public final BooleanCallback getKey() {
        switch (mode) {
            case 0:
                return delegate.getKey();
            default:
                return delegate.getKey();
        }
    }

    @Override
    public final BooleanCallback getValue() {
        switch (mode) {
            case 0:
                return delegate.getValue();
            default:
                return delegate.getValue();
        }
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return delegate.getCount();
            default:
                return delegate.getCount();
        }
    }
}
