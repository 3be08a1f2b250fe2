/*
 * A merged function class; kind 6 is the dark-mode test of the edge-to-edge system bar styles: is
 * the configuration in night mode?
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

public final class LockHolder implements Function1<Resources, Boolean> {
    private final byte kind;

    public LockHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
