/*
 * An enter transition: what it specifies.
 */
package unnamed;

public final class zf0 {
    public TransitionSpecs a;
}
