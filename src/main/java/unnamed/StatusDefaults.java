/*
 * The sync coordinator's statuses.
 */
package unnamed;


public final class StatusDefaults {
    public static final String idle = "idle";

    private StatusDefaults() {
    }
}
