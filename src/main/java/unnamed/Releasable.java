/*
 * A frame that is released once (SwitchTask 0).
 */
package unnamed;

public interface Releasable {
    void release();
}
