/*
 * Resolves a property name to its element index in a serial descriptor. When the JSON
 * configuration enables alternative names, it falls back to a name map cached per descriptor. It
 * also decides whether unknown keys may be ignored. Throughout, -3 stands for an unknown name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonIgnoreUnknownKeys;

public abstract class ElementIndexUtils {

    /**
     * Key under which each descriptor's alternative-name map is stored inside that descriptor's
     * cache entry.
     */
    public static final EmptySlotMarker cacheKey = new EmptySlotMarker((byte) 8);

    public static final int getElementIndexOrThrow(SerialDescriptor serialDescriptor, JsonCodec jsonCodec, String name, String suffix) {
        serialDescriptor.getClass();
        name.getClass();
        int elementIndex = getElementIndex(serialDescriptor, jsonCodec, name);
        if (elementIndex != -3) {
            return elementIndex;
        }
        // For example, name id with an empty suffix gives "<serial name> does not contain element
        // with name 'id'".
        throw new SerializationException(serialDescriptor.getSerialName() + " does not contain element with name '" + name + "'" + suffix);
    }

    public static final int getElementIndex(SerialDescriptor serialDescriptor, JsonCodec jsonCodec, String name) {
        serialDescriptor.getClass();
        name.getClass();
        checkKind(jsonCodec, serialDescriptor);
        int index = serialDescriptor.getElementIndex(name);
        // Alternative names are consulted only when the descriptor's own lookup misses, so a
        // declared name always wins over an alias.
        if (index == -3) {
            JsonConfig jsonImpl = jsonCodec.config;
            if (jsonImpl.useAlternativeNames) {
                serialDescriptor.getClass();
                CharArrayPool charPool = jsonCodec.charPool;
                LazyFactory function0 = new LazyFactory((byte) 21);
                function0.first = serialDescriptor;
                function0.second = jsonCodec;
                VarHandle.storeStoreFence();
                charPool.getClass();
                // The cache has two levels: descriptor to a small map, then cacheKey to the name
                // map.
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) charPool.cache;
                Map descriptorMap = (Map) concurrentHashMap.get(serialDescriptor);
                Object names = null;
                Object cached = descriptorMap != null ? descriptorMap.get(cacheKey) : null;
                if (cached != null) {
                    names = cached;
                }
                // On a miss, the name map is built by the factory that holds the descriptor and
                // codec, then stored for later lookups of the same descriptor.
                if (names == null) {
                    names = function0.invoke();
                    Object created = concurrentHashMap.get(serialDescriptor);
                    if (created == null) {
                        created = new ConcurrentHashMap(2);
                        concurrentHashMap.put(serialDescriptor, created);
                    }
                    ((Map) created).put(cacheKey, names);
                }
                Integer num = (Integer) ((Map) names).get(name);
                // A name absent from the alternative map also yields -3.
                return num != null ? num : -3;
            }
        }
        return index;
    }

    public static final boolean hasDefaultAnnotation(JsonCodec jsonCodec, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // The global ignoreUnknownKeys setting takes precedence over any annotation on the
        // descriptor.
        if (jsonCodec.config.ignoreUnknownKeys) {
            return true;
        }
        List annotations = serialDescriptor.getAnnotations();
        if (annotations == null || !annotations.isEmpty()) {
            Iterator it = annotations.iterator();
            while (it.hasNext()) {
                // Any IgnoreUnknownKeys annotation on the descriptor is enough; an empty
                // annotation list leads to false.
                if ((Annotation) it.next() instanceof JsonIgnoreUnknownKeys) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void checkKind(JsonCodec jsonCodec, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        ObjectUtils.areEqual(serialDescriptor.getKind(), KindConstants.enumKind);
    }
}
