/*
 * A composable lambda (kotlin Function2: composer, changed flags) under the name LaunchTask gives
 * its label.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Handler2 extends Function2<Object, Object, Object> {
}
