/*
 * An event as a map of its fields (ValueAdapter 6 labels it "event", 7 reads its event_id).
 */
package unnamed;

import java.util.Map;

public final class Cascade {
    public final Map<String, ?> fields;

    public Cascade(Map<String, ?> fields) {
        this.fields = fields;
    }

    /** The field's text, or null when missing or not text. */
    public String getString(String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }
}
