/*
 * The decompiled code's Composer: a thin wrapper over the real androidx.compose.runtime.Composer.
 * Each member hands the call to the real composer; inserting and compoundKeyHash, which the code
 * reads as fields, are refreshed after every delegated call. The code's empty-slot marker
 * (Empties.EMPTY) stands for the runtime's Composer.Empty, and its node calls emit real layout
 * nodes (ComposeUiNode).
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

public class Composer {
    public final androidx.compose.runtime.Composer real;
    public boolean inserting;
    public long compoundKeyHash;

    public Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        refresh();
    }

    /** Reads the fields the code uses from the real composer again. */
    public void refresh() {
        inserting = real.getInserting();
        compoundKeyHash = real.getCompositeKeyHashCode();
    }

    public Composer startRestartGroup(int key) {
        real.startRestartGroup(key);
        refresh();
        return this;
    }

    /** The real scope, or null; the code sets the returned updater's block after this call. */
    public ScopeUpdater endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        return scope == null ? null : new ScopeUpdater(scope);
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        refresh();
    }

    /** startReplaceGroup under the name UserDetailsContent gives it. */
    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    /** startReplaceGroup under the name AdminPanelContent gives it. */
    public void startReplaceableGroup(int key) {
        startReplaceGroup(key);
    }

    /** endGroup under the name AdminPanelContent gives it. */
    public void end(boolean node) {
        endGroup(node);
    }

    /** Ends a node (true) or a replace group (false). */
    public void endGroup(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        refresh();
    }

    public void startNode() {
        real.startNode();
        refresh();
    }

    public void startReusableNode() {
        real.startReusableNode();
        refresh();
    }

    /** Creates a layout node: the only kind of node the code emits. */
    public void createNode() {
        real.createNode(ComposeUiNode.Companion.getConstructor());
        refresh();
    }

    public void useNode() {
        real.useNode();
        refresh();
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        refresh();
    }

    public void startDefaults() {
        real.startDefaults();
        refresh();
    }

    public void endDefaults() {
        real.endDefaults();
        refresh();
    }

    public boolean isDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    /** isDefaultsInvalid under the name ProgressIndicator gives it. */
    public boolean getDefaultsInvalid() {
        return isDefaultsInvalid();
    }

    /** The code passes the flags first; the runtime takes them second. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        boolean execute = real.shouldExecute(parametersChanged, flags);
        refresh();
        return execute;
    }

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public boolean changedFloat(float value) {
        return real.changed(value);
    }

    public boolean changedLong(long value) {
        return real.changed(value);
    }

    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    /** The next remembered slot; an empty slot reads as Empties.EMPTY. */
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        refresh();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? Empties.EMPTY : value;
    }

    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
        refresh();
    }

    /** A composition local of the runtime, or a LocalKey that reads the theme its own way. */
    public Object consume(Object key) {
        Object value = key instanceof LocalKey ? ((LocalKey) key).read(real) : real.consume((CompositionLocal<?>) key);
        refresh();
        return value;
    }

    /** The wrapper itself, or a wrapper over the real composer a composable lambda is run with. */
    public static Composer of(Object composer) {
        return composer instanceof Composer ? (Composer) composer : new Composer((androidx.compose.runtime.Composer) composer);
    }

    public CompositionContext currentCompositionContext() {
        return getCompositionContext();
    }

    public LocalValueMap currentLocalMap() {
        return new LocalValueMap(real.getCurrentCompositionLocalMap());
    }

    /** The same under the name AnimatedSwitchContent gives it. */
    public CompositionContext currentCompositionLocalContext() {
        return getCompositionContext();
    }

    /** The same under the name ProgressIndicator gives it. */
    public CompositionContext currentCompositionLocalMap() {
        return getCompositionContext();
    }

    /** The current composition-local map, under the other name the code gives it. */
    public CompositionContext getCompositionContext() {
        return new CompositionContext(real.getCurrentCompositionLocalMap());
    }
}
