/*
 * The process-wide slot holding the built application container.
 */
package unnamed;


public final class BootstrapHolder {
    public static final BootstrapHolder INSTANCE = new BootstrapHolder();
    public static ContainerHolder factory;

    private BootstrapHolder() {
    }
}
