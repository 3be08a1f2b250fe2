/*
 * Abstract holder of a File field, with an accessor that subclasses implement.
 */
package unnamed;

import java.io.File;

public abstract class FileSource {
    public File file;

    public abstract File getFile();
}
