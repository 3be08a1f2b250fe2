/*
 * An int height restored by ValueAdapter 16.
 */
package unnamed;

public final class Height {
    public final int value;

    public Height(int value) {
        this.value = value;
    }
}
