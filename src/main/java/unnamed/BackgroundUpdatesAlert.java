/*
 * Overview alert: background updates are running; names are the updates' names.
 */
package unnamed;

import java.util.List;

public final class BackgroundUpdatesAlert extends StatusAlert {
    public List names;

    public BackgroundUpdatesAlert(Severity severity) {
        super(severity);
    }
}
