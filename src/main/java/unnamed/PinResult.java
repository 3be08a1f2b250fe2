/*
 * Outcome of AppLockManager.verifyPin: the PIN unlocked the master key, it was wrong (or no PIN
 * is enrolled), or a lockout from earlier failures refused the attempt without checking it.
 */
package unnamed;

public enum PinResult {
    Ok,
    Wrong,
    LockedOut
}
