/*
 * Represents a layer's four outsets, all fixed at zero, so every instance has the same value and
 * ZERO is the shared one.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LayerOutsets {

    public static final LayerOutsets ZERO;

    static {
        LayerOutsets layerOutsets = new LayerOutsets();
        // Each side is compared against zero; with all four at 0.0 every compare returns 0, so the
        // check passes and ZERO is published.
        if (FloatOps.compare(0.0F, 0.0F) < 0 || FloatOps.compare(0.0F, 0.0F) < 0 || FloatOps.compare(0.0F, 0.0F) < 0 || FloatOps.compare(0.0F, 0.0F) < 0) {
            Checks.fail("Layer outsets must be non-negative");
        }
        VarHandle.storeStoreFence();
        ZERO = layerOutsets;
    }

    public LayerOutsets() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerOutsets)) {
            return false;
        }
        // Every side is the constant 0.0 on both objects, so any two LayerOutsets are equal, and
        // hashCode returns 0 to match.
        return FloatOps.areEqual(0.0F, 0.0F) && FloatOps.areEqual(0.0F, 0.0F) && FloatOps.areEqual(0.0F, 0.0F) && FloatOps.areEqual(0.0F, 0.0F);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        String left = FloatOps.toDisplayString(0.0F);
        String top = FloatOps.toDisplayString(0.0F);
        String right = FloatOps.toDisplayString(0.0F);
        String bottom = FloatOps.toDisplayString(0.0F);
        // Produces the form LayerOutsets(left=…, top=…, right=…, bottom=…) from each side's
        // display string.
        return Concat.of("LayerOutsets(left=", left, ", top=", top, ", right=").append(right).append(", bottom=").append(bottom)
                .append(")").toString();
    }
}
