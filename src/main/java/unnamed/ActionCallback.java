/*
 * A function of one argument (kotlin Function1) under the decompiled code's name: the navigation callback screens are given (LocalActionCallback), called with a route.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionCallback extends Function1<Object, Object> {
    /** Opens route (SwitchTask 10's name for the call). */
    default void navigate(Object route) {
        invoke(route);
    }
}
