/*
 * One alert of the overview's attention item, with its severity.
 */
package unnamed;

public abstract class StatusAlert {
    public final Severity severity;

    protected StatusAlert(Severity severity) {
        this.severity = severity;
    }
}
