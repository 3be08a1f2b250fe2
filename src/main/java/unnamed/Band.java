/*
 * Two floats, as ValueAdapter 17 restores them from a saved list.
 */
package unnamed;

public final class Band {
    public final float first;
    public final float second;

    public Band(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
