/*
 * Two static StaticLocal instances, built from LightColorSchemeDefault.factory and DarkColorSchemeDefault.factory when the class is initialized.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final StaticLocal lightPalette = new StaticLocal(LightColorSchemeDefault.factory);
    public static final StaticLocal darkPalette = new StaticLocal(DarkColorSchemeDefault.factory);
}
