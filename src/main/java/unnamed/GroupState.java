/*
 * A restored list of entries with its name (ValueAdapter 15).
 */
package unnamed;

import java.util.List;

public final class GroupState {
    public final List entries;
    public final String name;

    public GroupState(List entries, String name) {
        this.entries = entries;
        this.name = name;
    }
}
