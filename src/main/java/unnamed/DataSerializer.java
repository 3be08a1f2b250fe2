/*
 * An empty final subclass of AbstractValueEncoder that adds no behavior.
 */
package unnamed;

public final class DataSerializer implements AbstractValueEncoder {
}
