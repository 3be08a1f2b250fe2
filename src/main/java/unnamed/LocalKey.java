/*
 * A key the code hands to Composer.consume for a theme value it reads as an app type (colours,
 * text styles): read takes it from the real composer, through the material theme.
 */
package unnamed;

public interface LocalKey {
    Object read(androidx.compose.runtime.Composer composer);
}
