/*
 * The marker left in an index entry whose slot was removed.
 */
package unnamed;

public final class Tombstone {
    public static final Tombstone VALUE = new Tombstone();
}
