/*
 * The notification settings screen's own state, handed to its kind switches (KindToggleCallback);
 * they do not read it in this build.
 */
package unnamed;

public final class MediaFilterState {
}
