/*
 * AppLockManager's companion object; its callers only take the instance, so it has no members.
 */
package unnamed;

public final class AppLockCompanion {
}
