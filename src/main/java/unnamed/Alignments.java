/*
 * The receiver of a box's content (BoxScope) under the name ProgressIndicator gives it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

public final class Alignments {
    private Alignments() {
    }

    public static final BoxScope CENTER = BoxScopeInstance.INSTANCE;
}
