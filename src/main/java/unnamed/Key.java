/*
 * A key for the subtypes of a base key's element (AbstractCoroutineContextKey): safeCast gives the
 * element when it is of this key's type, else null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Key implements ContextKey {
    public Function1<Object, Object> safeCast;
    public ContextKey baseKey;
}
