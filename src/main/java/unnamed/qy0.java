/*
 * Null-safe equality of Kotlin's ==, under its shortened name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class qy0 {
    private qy0() {
    }

    public static boolean O(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** ComposeLambdaBody's box over modifier with its content. */
    public static void I(Object modifier, Object style, ContentBlock content, Composer composer, int changed) {
        LambdaBodyComposables.box(modifier, content, composer);
    }

    /** ComposeLambdaBody's modifier that hands each new size to block. */
    public static BodyModifier p0(Object modifier, ValueHandler block) {
        return LambdaBodyComposables.sized(modifier, block);
    }
}
