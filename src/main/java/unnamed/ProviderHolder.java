/*
 * The composition locals a composer provides (SwitchTask 4).
 */
package unnamed;

public class ProviderHolder {
}
