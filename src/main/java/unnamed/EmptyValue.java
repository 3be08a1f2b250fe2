/*
 * The type of the empty-slot marker (Empties.VALUE) that Composer.rememberedValue returns for a
 * slot the runtime holds as Composer.Empty.
 */
package unnamed;

public class EmptyValue extends EmptyMarker {
    EmptyValue() {
    }
}
