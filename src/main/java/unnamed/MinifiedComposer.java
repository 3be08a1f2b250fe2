/*
 * The obfuscated composer MediaStatsScreen casts to: the Composer wrapper under its short names.
 * S is inserting and T the compound key hash (refreshed with the wrapper's fields); R is
 * shouldExecute, U skipToGroupEnd, Z/p a replace group or node end, O/i0 the remembered slot, j a
 * composition-local read, l the current local map, c0/k/l0 startReusableNode/createNode/useNode,
 * h changedInstance and f changed.
 */
package unnamed;

public final class MinifiedComposer extends Composer {
    public boolean S;
    public long T;
    /** The state SwitchTask 4 swaps while it reads: the snapshot, the providers and the scopes. */
    public final RuntimeState runtimeState = new RuntimeState();
    public ProviderHolder providers;
    public Object groupConditions;
    public Object scopes;

    public static final class RuntimeState {
        public StateFrame snapshot;
        public boolean errorActive;
    }

    public MinifiedComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    public void refresh() {
        super.refresh();
        S = inserting;
        T = compoundKeyHash;
    }

    public boolean R(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void U() {
        skipToGroupEnd();
    }

    public void Z(int key) {
        startReplaceGroup(key);
    }

    public void p(boolean node) {
        endGroup(node);
    }

    public Object O() {
        return rememberedValue();
    }

    public void i0(Object value) {
        updateRememberedValue(value);
    }

    public Object j(Object key) {
        return consume(key);
    }

    public LocalValueMap l() {
        LocalValueMap map = new LocalValueMap(real.getCurrentCompositionLocalMap());
        refresh();
        return map;
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public void c0() {
        startReusableNode();
    }

    public void k() {
        createNode();
    }

    public void l0() {
        useNode();
    }
}
