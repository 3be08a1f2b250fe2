/*
 * A count that can be read and set.
 */
package unnamed;

public final class Counter {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
