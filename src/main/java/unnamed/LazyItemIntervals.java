/*
 * A lazy list's items under their obfuscated name (SwitchTask 5): the intervals in a.
 */
package unnamed;

public final class LazyItemIntervals {
    public final Intervals a = new Intervals();

    public static final class Intervals {
        public int count;
        public Object data = new ItemVector();
    }
}
