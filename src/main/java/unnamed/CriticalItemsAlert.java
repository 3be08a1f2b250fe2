/*
 * Overview alert: the summary's critical items (texts).
 */
package unnamed;

import java.util.List;

public final class CriticalItemsAlert extends StatusAlert {
    public List items;

    public CriticalItemsAlert(Severity severity) {
        super(severity);
    }
}
