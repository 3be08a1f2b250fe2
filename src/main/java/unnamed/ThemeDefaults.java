/*
 * Two static ur0 instances, built from h5.l and i5.l when the class is initialized.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final ur0 lightPalette = new ur0(h5.l);
    public static final ur0 darkPalette = new ur0(i5.l);
}
