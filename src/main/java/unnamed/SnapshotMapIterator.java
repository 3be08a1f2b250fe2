/*
 * Walks a SnapshotMap through AbstractMapIterator. Any call to next fails once the owner's backing
 * modCount differs from expectedModCount, and only one remove is allowed per next. Both owner and
 * expectedModCount must be assigned after construction.
 */
package unnamed;

import java.util.Map;

public final class SnapshotMapIterator extends AbstractMapIterator {
    public SnapshotMap owner;
    public Object current;
    public boolean canRemove;
    public int expectedModCount;

    public SnapshotMapIterator(Object owner, Map delegate) {
        super(owner, delegate);
    }

    @Override
    public final Object next() {
        if (this.owner.backing.modCount != this.expectedModCount) {
            ModificationChecks.fail();
            return null;
        }
        Object next = super.next();
        this.current = next;
        this.canRemove = true;
        return next;
    }

    @Override
    public final void remove() {
        SnapshotMap owner = this.owner;
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        owner.remove(this.current);
        this.current = null;
        this.canRemove = false;
        // Resyncing after its own removal keeps the following next call from failing.
        this.expectedModCount = owner.backing.modCount;
        this.expectedSize--;
    }
}
