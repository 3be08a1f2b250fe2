/*
 * The built Outlined.FileDownload icon, kept once made.
 */
package unnamed;

public final class DownloadIconCache {
    private DownloadIconCache() {
    }

    public static ImageSlot fileDownload;
}
