/*
 * The type of a route argument (navigation's NavType) as route building sees it.
 */
package unnamed;

public class ParamType {
}
