/*
 * A lazy list's items under their obfuscated name (SwitchTask 5): its intervals (intervals).
 */
package unnamed;

public final class LazyItemIntervals {
    public final Intervals intervals = new Intervals();

    public static final class Intervals {
        public int count;
        public Object data = new ItemVector();
    }
}
