/*
 * A function of two arguments (kotlin Function2) under its obfuscated name: f is invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryLambda extends Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
