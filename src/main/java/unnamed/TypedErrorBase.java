/*
 * A failure with a message and the kind byte that tells its cases apart.
 */
package unnamed;

public class TypedErrorBase extends ApiException {
    public final byte kind;

    public TypedErrorBase(String message, byte kind) {
        super(message, null);
        this.kind = kind;
    }
}
