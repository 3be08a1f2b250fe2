/*
 * Interface joining l21 and ClickHandler that adds a get() returning Object.
 */
package unnamed;

public interface ValueHolder extends kotlin.reflect.KProperty, kotlin.jvm.functions.Function0 {
    Object get();
}
