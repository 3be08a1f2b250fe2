/*
 * DataStore's read state (its version), which FailedResult, a failed read, extends; the library's
 * own State class is sealed and internal.
 */
package unnamed;

public abstract class ResultBase {
    public final int version;

    public ResultBase(int version) {
        this.version = version;
    }
}
