/*
 * Null-safe equality of Kotlin's ==, under its shortened name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinEquality {
    private KotlinEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** ComposeLambdaBody's box over modifier with its content. */
    public static void box(Object modifier, Object style, ContentBlock content, Composer composer, int changed) {
        LambdaBodyComposables.box(modifier, content, composer);
    }

    /** ComposeLambdaBody's modifier that hands each new size to block. */
    public static BodyModifier sized(Object modifier, ValueHandler block) {
        return LambdaBodyComposables.sized(modifier, block);
    }
}
