/*
 * A function of one argument (kotlin Function1) under the decompiled code's name: a text field's
 * onValueChange. It is a ValueCallback, the same thing under another name.
 */
package unnamed;

public interface BooleanCallback extends ValueCallback, ValueHandler {
    default Object call(Object value) {
        return invoke(value);
    }
}
