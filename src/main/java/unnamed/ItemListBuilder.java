/*
 * A list being built (buildList), filled with add and closed by SynapseUiUtils.finishBuilder.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListBuilder extends ArrayList<Object> {
}
