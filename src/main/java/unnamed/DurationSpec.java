/*
 * The duration spec an enter or exit transition gives.
 */
package unnamed;

public final class DurationSpec {
    public Object value;
}
