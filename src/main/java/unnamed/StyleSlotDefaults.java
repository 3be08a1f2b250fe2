/*
 * Holds one shared ComposableSlot built around DefaultStyleContent.INSTANCE.
 */
package unnamed;

public abstract class StyleSlotDefaults {

    public static final ComposableSlot DefaultStyle = new ComposableSlot(
            127448943,
            false,
            DefaultStyleContent.INSTANCE
    );
}
