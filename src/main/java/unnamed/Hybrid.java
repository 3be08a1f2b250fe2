/*
 * A holder with an enabled flag, which ValueAdapter 1 and 5 set.
 */
package unnamed;

public final class Hybrid {
    public boolean enabled;
}
