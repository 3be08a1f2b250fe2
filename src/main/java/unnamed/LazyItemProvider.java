/*
 * A lazy list's item provider under its obfuscated name (SwitchTask 5): state a, items b,
 * statistics c and key map d.
 */
package unnamed;

public final class LazyItemProvider {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
