/*
 * The delay of dispatchers that have none of their own (DefaultExecutor).
 */
package unnamed;

public final class DefaultDelay implements DelayCapable {
    public static final DefaultDelay INSTANCE = new DefaultDelay();
}
