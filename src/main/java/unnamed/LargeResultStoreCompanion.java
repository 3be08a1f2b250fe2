/*
 * The companion of LargeResultStore; its helpers are LargeResultStore's static methods.
 */
package unnamed;


public final class LargeResultStoreCompanion {
}
