/*
 * An int option restored by ValueAdapter 25.
 */
package unnamed;

public final class LineOption {
    public int value;
}
