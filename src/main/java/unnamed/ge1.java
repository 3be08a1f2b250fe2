/*
 * The empty Modifier (Modifier.Companion) under the obfuscated name: a.
 */
package unnamed;

public final class ge1 extends BodyModifier {
    public static final ge1 a = new ge1();

    private ge1() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
