/*
 * An arrangement with spacing between children (Arrangement.spacedBy), as Dimens.defaultSpacing.
 */
package unnamed;

public final class SpacingSpec extends LibraryValue {
    public SpacingSpec(Object real) {
        super(real);
    }
}
