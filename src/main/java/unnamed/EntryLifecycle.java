/*
 * The lifecycle part of a back-stack entry (navigation's NavBackStackEntryImpl): its registry.
 */
package unnamed;

public final class EntryLifecycle {
    public final EntryRegistry registry = new EntryRegistry();
}
