/*
 * Where ComponentActivity's constructor enables SavedStateHandles: the real ComponentActivity under
 * BaseActivity has already done it, so nothing is left to do.
 */
package unnamed;


public final class ActivityInit {
    private ActivityInit() {
    }

    public static void install(BaseActivity activity) {
    }
}
