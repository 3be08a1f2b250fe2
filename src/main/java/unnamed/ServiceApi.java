/*
 * A map of values wrapped by ValueAdapter 12.
 */
package unnamed;

import java.util.Map;

public final class ServiceApi {
    public final Map map;

    public ServiceApi(Map map) {
        this.map = map;
    }
}
