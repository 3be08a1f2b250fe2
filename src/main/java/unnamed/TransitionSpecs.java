/*
 * What an enter or exit transition specifies: its easing and its duration spec, either one absent.
 */
package unnamed;

public final class TransitionSpecs {
    public TransitionSpec spec;
    public DurationSpec duration;
}
