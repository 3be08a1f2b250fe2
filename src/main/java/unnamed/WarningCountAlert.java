/*
 * Overview alert: how many warnings the summary counted (open event reports).
 */
package unnamed;

public final class WarningCountAlert extends StatusAlert {
    public long count;

    public WarningCountAlert(Severity severity) {
        super(severity);
    }
}
