/*
 * A content lambda with three arguments (kotlin Function3) under ContentLambda's name: scope,
 * composer and change flags.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
}
