/*
 * The second value that AdminScreenContent 6 hands to ThemedContainer.render.
 */
package unnamed;

public interface Label {
}
