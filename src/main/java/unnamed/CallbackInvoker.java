/*
 * Adapts a two-argument callback into a call to AdminComposables.render, using the eight fields as
 * the stored arguments. Only the first argument is used, as the composer; the second is ignored.
 */
package unnamed;

public final class CallbackInvoker implements BinaryLambda {
    public ComposableSlot value1;
    public ComposableSlot value2;
    public ComposableSlot value3;
    public ComposableSlot value4;
    public boolean value5;
    public Action value6;
    public Action value7;
    public int value8;

    @Override
    public final Object f(final Object arg1, final Object arg2) {
        ComposableSlot first = this.value1;
        ComposableSlot second = this.value2;
        ComposableSlot third = this.value3;
        ComposableSlot fourth = this.value4;
        boolean enabled = this.value5;
        Action primaryAction = this.value6;
        Action secondaryAction = this.value7;
        int changed = this.value8;
        ComposerImpl composer = (ComposerImpl) arg1;
        // The low bit is set on the stored flags before changedFlags transforms them for this
        // call.
        AdminComposables.render(first, second, third, fourth, enabled, primaryAction, secondaryAction, composer, UiHelpers.changedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
