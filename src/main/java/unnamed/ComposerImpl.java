/*
 * The runtime's ComposerImpl as the decompiled code sees it: the composer that ComposeLambdaBody,
 * AdminScreenContent, MediaStatsScreen, ThreepidsBody and the other decompiled blocks cast their
 * composer argument to. It is the Composer wrapper (all calls go through Composer's own members)
 * plus the runtime state SwitchTask 4 swaps; ScopeUpdater and the Kotlin screens wrap the real
 * composer in it so that those casts succeed.
 */
package unnamed;

public final class ComposerImpl extends Composer {
    /** The state SwitchTask 4 swaps while it reads: the snapshot, the providers and the scopes. */
    public final RuntimeState runtimeState = new RuntimeState();
    public ProviderHolder providers;
    public Object groupConditions;
    public Object scopes;

    public static final class RuntimeState {
        public StateFrame snapshot;
        public boolean errorActive;
    }

    public ComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
