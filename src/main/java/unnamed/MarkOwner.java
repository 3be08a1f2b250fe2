/*
 * The owner whose mark a CountedInt's count carries (SwitchTask 0).
 */
package unnamed;

public final class MarkOwner {
    public int mark;
}
