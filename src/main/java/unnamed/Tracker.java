/*
 * The prefetch statistics SwitchTask 5 hands on.
 */
package unnamed;

public final class Tracker {
}
