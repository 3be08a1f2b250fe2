/*
 * The kinds of server event that can raise a notification; the enabledByDefault ones are on
 * until the user changes them; each has a title and subtitle for its settings switch.
 */
package unnamed;

import com.raldevex.synapsectrl.R;

public enum MediaKind {
    REPORTS(true, R.string.kind_reports, R.string.kind_reports_subtitle),
    REGISTRATIONS(true, R.string.kind_registrations, R.string.kind_registrations_subtitle),
    FEDERATION(true, R.string.kind_federation, R.string.kind_federation_subtitle),
    MEDIA(false, R.string.kind_media, R.string.kind_media_subtitle);

    public static final EnumEntryList<MediaKind> entries = new EnumEntryList<>(values());

    public final boolean enabledByDefault;

    /** The notification settings' switch title and subtitle. */
    public final int titleRes;
    public final int subtitleRes;

    MediaKind(boolean enabledByDefault, int titleRes, int subtitleRes) {
        this.enabledByDefault = enabledByDefault;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }
}
