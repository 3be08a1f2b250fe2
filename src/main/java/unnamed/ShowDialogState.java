/*
 * The dialog state that AdminScreenContent 8 hands to AdminComposables.roomDetails.
 */
package unnamed;

public interface ShowDialogState {
}
