/*
 * The items of a context menu (a list the content fills on each composition).
 */
package unnamed;

import java.util.ArrayList;

public final class StateList extends ArrayList<Object> {
}
