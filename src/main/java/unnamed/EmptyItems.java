/*
 * The empty list that stands in for a missing list (ContentLambda's member rows).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
