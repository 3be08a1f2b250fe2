/*
 * Where a pointer icon comes from; PointerIconUpdater resolves it to a platform PointerIcon.
 */
package unnamed;

public interface PointerIconSource {
}
