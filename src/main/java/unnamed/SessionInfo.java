/*
 * One session of a user as the sessions list shows it: address, device, last seen (ms) and details.
 */
package unnamed;

public final class SessionInfo {
    public String ip;
    public String device;
    public long lastSeen;
    public String details;
}
