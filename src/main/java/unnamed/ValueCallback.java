/*
 * A function of one argument (kotlin Function1) under the decompiled code's name: a value-change handler (the chips' selection, a text field's onValueChange).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
