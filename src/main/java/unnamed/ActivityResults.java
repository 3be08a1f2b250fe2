/*
 * The activity-result registry part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public final class ActivityResults {
    public BaseActivity activity;
    public Map results;
    public Map pendingIntents;
    public Map launchers;
    public List launchOrder;
    public Map callbacks;
    public Map contracts;
    public Bundle savedBundle;
}
