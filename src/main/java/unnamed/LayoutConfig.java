/*
 * Layout measurements. Implementers supply defaultSize, minSize and radius; max width, a min width
 * of 2, padding of 16 and a 48 by 48 touch target have defaults.
 */
package unnamed;

public interface LayoutConfig {
    long defaultSize();

    default float maxWidth() {
        return Float.MAX_VALUE;
    }

    default float minWidth() {
        return 2.0f;
    }

    long minSize();

    default float padding() {
        return 16.0f;
    }

    default long touchTargetSize() {
        return SynapseUiUtils.packSize(48.0f, 48.0f);
    }

    float radius();
}
