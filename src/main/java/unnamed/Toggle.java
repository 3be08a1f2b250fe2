/*
 * An expandable sheet's state (SwitchTask 13 makes it, 7 expands it): two actions, its value
 * and state.validator, which says whether a new value is allowed.
 */
package unnamed;

public final class Toggle {
    public final Action first;
    public final Action second;
    public ExpandState value;
    public final State state = new State();

    public static final class State {
        public BooleanCallback validator;
    }

    public Toggle(Action first, Action second, ExpandState initial, BooleanCallback validator) {
        this.first = first;
        this.second = second;
        this.value = initial;
        this.state.validator = validator;
    }
}
