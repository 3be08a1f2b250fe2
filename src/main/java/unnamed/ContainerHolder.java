/*
 * Points at the application container: kind 0 is the server repository's way back to it, kind 1
 * the process-wide factory slot of BootstrapHolder.
 */
package unnamed;

public final class ContainerHolder {
    private final byte kind;
    public AppConfig container;

    public ContainerHolder(byte kind) {
        this.kind = kind;
    }
}
