/*
 * A function of one argument (kotlin Function1) under the decompiled code's name: a text field's onValueChange.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface BooleanCallback extends Function1<Object, Object>, pn0 {
}
