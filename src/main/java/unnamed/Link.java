/*
 * A page boundary (SwitchTask 9): its position, the key before it and the key after it.
 */
package unnamed;

public final class Link {
    public final Object position;
    public final Integer previousKey;
    public final Integer nextKey;

    public Link(Object position, Integer previousKey, Integer nextKey) {
        this.position = position;
        this.previousKey = previousKey;
        this.nextKey = nextKey;
    }
}
