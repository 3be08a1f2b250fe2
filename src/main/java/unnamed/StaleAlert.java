/*
 * Overview alert: the figures are older than the threshold (both in nanoseconds).
 */
package unnamed;

public final class StaleAlert extends StatusAlert {
    public long age;
    public long threshold;

    public StaleAlert(Severity severity) {
        super(severity);
    }
}
