/*
 * A dispatcher that can schedule delays itself (kotlinx.coroutines.Delay).
 */
package unnamed;

public interface DelayCapable {
}
