/*
 * The item a paged list scrolls to (SwitchTask 9).
 */
package unnamed;

public interface PagedScrollItem {
}
