/*
 * An int option restored by ValueAdapter 26.
 */
package unnamed;

public final class BreakOption {
    public int value;
}
