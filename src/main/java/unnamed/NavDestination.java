/*
 * A destination as the navigator copies read it (navigation's NavDestination): its navigator's
 * name, its parent graph and its id.
 */
package unnamed;

public class NavDestination {
    public String navigatorName;
    public NavDestination parent;
    public int id;
}
