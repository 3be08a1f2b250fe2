/*
 * The room part that AdminScreenContent 5 hands to ChangedFlags.panel.
 */
package unnamed;

public interface RoomPanel {
}
