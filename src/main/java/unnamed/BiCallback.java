/*
 * A function of two arguments (kotlin Function2: composer, changed flags) under the name
 * AnimatedSwitchContent gives it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiCallback extends Function2<Object, Object, Object> {
}
