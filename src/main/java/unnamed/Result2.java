/*
 * A page load's result (SwitchTask 9): the items and whether they are the last.
 */
package unnamed;

public final class Result2 {
    public final java.util.List items;
    public final boolean complete;

    public Result2(java.util.List items, boolean complete) {
        this.items = items;
        this.complete = complete;
    }
}
