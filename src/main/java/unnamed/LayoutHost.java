/*
 * What AbstractLayoutView, a View, is to the layout: a marker with no members that the code calls.
 */
package unnamed;

public interface LayoutHost {
}
