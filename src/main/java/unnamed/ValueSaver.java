/*
 * A saver of one saved value, its restore typed as a BooleanCallback.
 */
package unnamed;

public final class ValueSaver {
    public final BooleanCallback save;
    public final BooleanCallback restore;

    public ValueSaver(BooleanCallback save, BooleanCallback restore) {
        this.save = save;
        this.restore = restore;
    }
}
