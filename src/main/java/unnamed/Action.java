/*
 * A function without arguments (kotlin Function0) under the decompiled code's name: click
 * handlers and other callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object>, ClickHandler {
}
