/*
 * navigation's information log: the parts joined into one line.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void report(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.i("Navigator", message.toString());
    }
}
