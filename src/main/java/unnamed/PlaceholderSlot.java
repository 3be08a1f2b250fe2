/*
 * An ie1 subclass whose s() always returns ns2.a and which carries one o field.
 */
package unnamed;

public final class PlaceholderSlot extends ie1 implements cy2 {
    public o nestedScrollDispatcher;

    @Override
    public final Object s() {
        return ns2.a;
    }
}
