/*
 * Something that gives a float when asked (ValueHolderAdapter reads it from a property).
 */
package unnamed;

public interface FloatSource {
    float currentValue();
}
