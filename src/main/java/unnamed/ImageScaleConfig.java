/*
 * AdminComposables.materialize under the name AnimatedSwitchContent gives it (parseStyleProps).
 */
package unnamed;

public final class ImageScaleConfig {
    private ImageScaleConfig() {
    }

    public static AnimatedContentScope parseStyleProps(Composer composer, Object modifier) {
        return new AnimatedContentScope(UiModifier.of(AdminComposables.materialize(composer, modifier)));
    }
}
