/*
 * The server figures the overview's stats tiles show: rooms, media bytes and files (partial when not
 * every user was counted) and reports; null while unknown.
 */
package unnamed;

public final class ClickableState {
    public Number rooms;
    public Number mediaBytes;
    public Number mediaFiles;
    public boolean mediaPartial;
    public Number reports;
}
