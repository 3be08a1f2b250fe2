/*
 * The snapshot a composer reads its state through (SwitchTask 4).
 */
package unnamed;

public interface StateFrame {
}
