/*
 * The server figures the overview shows (RequestOverviewTask fills them): the hero's server name,
 * version and user and guest totals; the stats tiles' rooms, media bytes and files (partial when
 * not every user was counted) and reports; and what the attention item reads: critical items
 * (failed health checks, none until the server checker joins), the open reports as a warning count,
 * the failing federation destinations as warning items, the figures' age and the background
 * updates. Null while unknown.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.BackgroundUpdates;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClickableState {
    public String serverName;
    public String version;
    public Number users;
    public Number guests;
    public Number rooms;
    public Number mediaBytes;
    public Number mediaFiles;
    public boolean mediaPartial;
    public Number reports;
    public List critical = Collections.emptyList();
    public Number warningCount;
    public List warningItems = Collections.emptyList();
    public Number ageNanos;
    public BackgroundUpdates backgroundUpdates;

    public ArrayList criticalItems() {
        return new ArrayList(critical);
    }
}
