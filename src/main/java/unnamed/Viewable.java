/*
 * Something that can be shown; Refreshable adds refresh to it.
 */
package unnamed;

public interface Viewable {
}
