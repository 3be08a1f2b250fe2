/*
 * Whether a runtime permission (notifications) is granted.
 */
package unnamed;

public final class PermissionState {
    public boolean granted;
}
