/*
 * A count that can be read and set.
 */
package unnamed;

public final class Counter {
    private int count;
    /** The CountedInt that SwitchTask 0 counts down. */
    public Object state;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
