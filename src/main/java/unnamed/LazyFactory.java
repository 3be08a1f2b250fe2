/*
 * Static helpers; here Kotlin's lazy(mode, initializer). As an instance (kind 21) it builds
 * ElementIndexUtils' alternative-name map of a descriptor (first) for a codec (second): each
 * @JsonNames name to its element's index.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNames;

public final class LazyFactory {
    public SerialDescriptor first;
    public JsonCodec second;

    private LazyFactory() {
    }

    public LazyFactory(byte kind) {
    }

    public Object invoke() {
        HashMap<String, Integer> names = new HashMap<>();
        for (int i = 0; i < first.getElementsCount(); i++) {
            for (Annotation annotation : first.getElementAnnotations(i)) {
                if (annotation instanceof JsonNames) {
                    for (String name : ((JsonNames) annotation).names()) {
                        names.put(name, i);
                    }
                }
            }
        }
        return names;
    }

    public static <T> LazyValue<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }

    public static <T> LazyValue<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }
}
