/*
 * A value read from a property; two are the same when their properties are.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface SourceBacked {
    KProperty source();
}
