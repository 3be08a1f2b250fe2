/*
 * An event id value; ValueAdapter 11 takes it and does nothing.
 */
package unnamed;

public final class EventID {
}
