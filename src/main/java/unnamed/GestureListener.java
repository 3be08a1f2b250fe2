/*
 * Told about the gestures on its target.
 */
package unnamed;

public interface GestureListener {
    void onGesture(Object event);
}
