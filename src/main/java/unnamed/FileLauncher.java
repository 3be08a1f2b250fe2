/*
 * A launcher of a document picker (an activity-result launcher) and the input it starts with.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public final class FileLauncher {
    public final ActivityResultLauncher<Object> real;
    public final Object input;

    public FileLauncher(ActivityResultLauncher<Object> real, Object input) {
        this.real = real;
        this.input = input;
    }

    public void launch() {
        real.launch(input);
    }
}
