/*
 * What a coordinator draws its content with, handed on as it comes to the coordinator it wraps.
 */
package unnamed;

public interface DrawScope {
}
