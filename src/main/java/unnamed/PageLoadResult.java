/*
 * A page load's result (SwitchTask 9): the items and whether they are the last.
 */
package unnamed;

public final class PageLoadResult {
    public final java.util.List items;
    public final boolean complete;

    public PageLoadResult(java.util.List items, boolean complete) {
        this.items = items;
        this.complete = complete;
    }
}
