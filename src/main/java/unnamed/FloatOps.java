/*
 * Float helpers of Kotlin's compiled code: compare, == on floats, and a float as Compose prints it.
 */
package unnamed;

public final class FloatOps {
    private FloatOps() {
    }

    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String toDisplayString(float value) {
        return String.valueOf(value);
    }
}
