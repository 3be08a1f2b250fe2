/*
 * A draw block (kotlin Function1 over a DrawScope) under the name ProgressIndicator gives it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface DrawAction extends Function1<Object, Object> {
}
