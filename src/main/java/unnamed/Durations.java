/*
 * java.time durations for the HTTP client's timeouts.
 */
package unnamed;

import java.time.Duration;

public final class Durations {
    private Durations() {
    }

    public static Duration ofSeconds(long seconds) {
        return Duration.ofSeconds(seconds);
    }
}
