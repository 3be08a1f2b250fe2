/*
 * The kinds of server event that can raise a notification; the enabledByDefault ones are on
 * until the user changes them.
 */
package unnamed;

public enum MediaKind {
    REPORTS(true),
    REGISTRATIONS(true),
    FEDERATION(true),
    MEDIA(false);

    public static final EnumEntryList<MediaKind> entries = new EnumEntryList<>(values());

    public final boolean enabledByDefault;

    MediaKind(boolean enabledByDefault) {
        this.enabledByDefault = enabledByDefault;
    }
}
