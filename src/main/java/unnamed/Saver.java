/*
 * A saver of saved state: save turns a value into what is stored, restore (a BooleanCallback) turns it back.
 */
package unnamed;

public final class Saver {
    public final Object save;
    public final Object restore;

    public Saver(Object save, Object restore) {
        this.save = save;
        this.restore = restore;
    }
}
