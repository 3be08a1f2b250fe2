/*
 * A composable lambda of three arguments (kotlin Function3) under the decompiled code's name.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposableFunction3 extends Function3<Object, Object, Object, Object> {
}
