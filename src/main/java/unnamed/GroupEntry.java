/*
 * One restored entry of a group list (ValueAdapter 27).
 */
package unnamed;

public final class GroupEntry {
}
