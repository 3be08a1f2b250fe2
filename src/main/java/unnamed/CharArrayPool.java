/*
 * A codec's per-descriptor cache (kind 15; kotlinx.serialization's DescriptorSchemaCache, internal
 * to the library): each descriptor to its small map of cached values, such as its alternative
 * names (ElementIndexUtils).
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CharArrayPool {
    private final byte kind;
    public ConcurrentHashMap cache;

    public CharArrayPool(byte kind, boolean unused) {
        this.kind = kind;
    }
}
