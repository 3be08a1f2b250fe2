/*
 * The empty measure result that DefaultParams' empty lazy list result wraps.
 */
package unnamed;

public final class LayoutSource {
}
