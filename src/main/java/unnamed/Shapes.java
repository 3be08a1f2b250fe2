/*
 * Holds shared default shape, color and empty-icon values, each built once during class
 * initialization from singleton or tagged content objects.
 */
package unnamed;

public abstract class Shapes {

    public static final StaticLocal DefaultShape = new StaticLocal(ShapeSpecDefault.INSTANCE);

    public static final ColorSpec DefaultColors = new ColorSpec(ColorSpecDefault.INSTANCE);

    public static final UnitType EmptyIcon;

    static {
        Marker marker = new Marker((byte) 26);

        new UnitType(marker);

        Marker holder = new Marker((byte) 8);

        EmptyIcon = new UnitType(holder);
    }
}
