/*
 * Overview alert: the summary's warning items (the failing federation destinations).
 */
package unnamed;

import java.util.List;

public final class WarningItemsAlert extends StatusAlert {
    public List items;

    public WarningItemsAlert(Severity severity) {
        super(severity);
    }
}
