/*
 * Kotlin's Unit under the obfuscated name: a is Unit.INSTANCE.
 */
package unnamed;

public final class s03 {
    private s03() {
    }

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
