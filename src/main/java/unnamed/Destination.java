/*
 * The launcher shortcuts' destinations, in the order the root's shortcut handling reads them.
 */
package unnamed;


public enum Destination {
    INVITE,
    USERS,
    REPORTS
}
