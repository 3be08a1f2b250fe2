/*
 * A lazy list's key-to-index map as SwitchTask 5 builds it: data maps index to key, extra holds
 * the keys from count on.
 */
package unnamed;

public final class Builder {
    public final byte kind;
    public Object data;
    public Object extra;
    public int count;

    public Builder(byte kind) {
        this.kind = kind;
    }
}
