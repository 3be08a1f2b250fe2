/*
 * A route text being built from a route's serializer: the path and its query part.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CoroutineState {
    public KSerializer<?> serializer;
    public Object path;
    public String query = "";

    public void addQuery(String name, String value) {
        query += (query.isEmpty() ? "?" : "&") + name + "=" + value;
    }
}
