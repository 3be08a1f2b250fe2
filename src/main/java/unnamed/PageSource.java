/*
 * The pages loaded so far (SwitchTask 9), from start on: moveTo moves start by a count,
 * positionOf gives an item's position.
 */
package unnamed;

public abstract class PageSource extends java.util.AbstractList<Object> {
    public int start;

    public abstract void moveTo(int delta);

    public abstract int positionOf(PagedScrollItem item);
}
