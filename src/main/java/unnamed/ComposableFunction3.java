/*
 * A composable lambda of three arguments (kotlin Function3: scope, composer, changed flags) under
 * the decompiled code's name. Its files name the body invoke or renderContent; either one serves.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposableFunction3 extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return renderContent(scope, composer, changed);
    }

    default Object renderContent(Object scope, Object composer, Object changed) {
        return invoke(scope, composer, changed);
    }
}
