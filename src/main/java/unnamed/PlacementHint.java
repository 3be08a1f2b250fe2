/*
 * The requester that SwitchTask 2 brings into view.
 */
package unnamed;

public interface PlacementHint {
}
