/*
 * Abstract SynapseUiUtils subclass that declares nothing of its own.
 */
package unnamed;

public abstract class ListUtilsBase {
}
