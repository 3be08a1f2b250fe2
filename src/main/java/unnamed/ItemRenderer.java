/*
 * A lazy list's item content (scope, index, composer, changed) under the name
 * DestinationItemRenderer implements.
 */
package unnamed;

public interface ItemRenderer {
    Object renderDestinationItem(Object scope, Object index, Object composer, Object changed);
}
