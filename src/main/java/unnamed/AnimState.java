/*
 * The current value of an animation, as a state (State).
 */
package unnamed;

public final class AnimState extends LibraryValue {
    public AnimState(Object real) {
        super(real);
    }
}
