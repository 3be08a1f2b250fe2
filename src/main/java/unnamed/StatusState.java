/*
 * A state that holds a float.
 */
package unnamed;

public interface StatusState {
    float getFloatValue();

    void setFloatValue(float value);
}
