/*
 * Where a route argument goes in the route text.
 */
package unnamed;

public enum ParamLocation {
    PATH,
    QUERY
}
