/*
 * One chip of a filter row (TextCompose.ItemList): the key it selects and its label.
 */
package unnamed;

public final class FilterOption {
    public final Object key;
    public final Object label;

    public FilterOption(Object key, Object label) {
        this.key = key;
        this.label = label;
    }
}
