/*
 * The positions of the alignment lines a delegate has answered, in androidx.collection's
 * MutableObjectIntMap: indexOf gives a line's slot in values, or a negative number.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;

public final class AlignmentMap {
    public final MutableObjectIntMap map = new MutableObjectIntMap();
    public int[] values = map.values;

    public int indexOf(Object line) {
        return map.findKeyIndex(line);
    }

    public void record(int position, Object line) {
        map.set(line, position);
        values = map.values;
    }
}
