/*
 * An exit transition: what it specifies.
 */
package unnamed;

public final class xg0 {
    public TransitionSpecs a;
}
