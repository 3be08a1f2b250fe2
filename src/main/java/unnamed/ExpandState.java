/*
 * The values of an expandable sheet (SwitchTask 7 and 13).
 */
package unnamed;

public enum ExpandState {
    Hidden,
    Expanded
}
