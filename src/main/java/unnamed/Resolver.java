/*
 * The source of the next pages (SwitchTask 9).
 */
package unnamed;

public interface Resolver {
    java.util.List itemsAfter(Integer key);

    boolean isComplete();
}
