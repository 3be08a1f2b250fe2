/*
 * The height, in dp, of the bar drawn over a screen's bottom (Material.LOCAL_BAR_METRICS).
 */
package unnamed;

public final class BarMetrics {
    public final float height;

    public BarMetrics(float height) {
        this.height = height;
    }
}
