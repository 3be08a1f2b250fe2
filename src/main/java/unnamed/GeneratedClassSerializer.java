/*
 * The plugin-generated serializer contract of kotlinx.serialization, under the name its callers use.
 */
package unnamed;

public interface GeneratedClassSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {
}
