/*
 * When dirty, removes the entry keyed by name from the owner's registry while holding its lock, so
 * the removal cannot interleave with other code locking it.
 */
package unnamed;

public final class CacheEvictor implements Action {

    public boolean dirty;
    public Owner owner;
    public String name;

    @Override
    public final Object invoke() {
        if (this.dirty) {
            Registry manager = (Registry) this.owner.host;
            synchronized (manager.lock) {
                String name = this.name;
                manager.values.remove(name);
            }
        }
        return UnitValue.INSTANCE;
    }
}
