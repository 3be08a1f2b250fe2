/*
 * The composition locals a composer provides (SwitchTask 4), and the value ComposeLambdaBody's
 * default case reads from it.
 */
package unnamed;

public class ProviderHolder {
    public ProviderValue value;
}
