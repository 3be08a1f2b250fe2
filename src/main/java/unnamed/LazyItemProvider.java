/*
 * A lazy list's item provider under its obfuscated name (SwitchTask 5): state, items,
 * statistics (stats) and key map (keyIndexMap).
 */
package unnamed;

public final class LazyItemProvider {
    public Object state;
    public Object items;
    public Object stats;
    public Object keyIndexMap;
}
