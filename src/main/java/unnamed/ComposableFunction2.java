/*
 * A composable lambda of two arguments (kotlin Function2: composer, changed flags) under the
 * decompiled code's name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposableFunction2 extends Function2<Object, Object, Object> {
}
