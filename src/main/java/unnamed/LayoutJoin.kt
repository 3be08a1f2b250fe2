/*
 * Compose's Constraints in their packed form, as DelegatingCursor checks them before a measure.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

object PackedConstraints {
    /** Rebuilt through Constraints(...), which throws where a bound is out of range. */
    @JvmStatic fun validate(constraints: Long) {
        Constraints(constraints).run { Constraints(minWidth, maxWidth, minHeight, maxHeight) }
    }
}
