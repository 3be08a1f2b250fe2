/*
 * A modifier element that creates and updates a StateMachine node carrying enabled, color, clip,
 * shape and elevation. create builds a fresh node with two float holders at zero and a
 * nested-scroll node bound to it. update copies new values into an existing node and launches a
 * coroutine only when enabled flips. equals and hashCode cover the same five fields.
 */
package unnamed;

import androidx.compose.ui.Modifier.Node;

import java.lang.invoke.VarHandle;

public final class SurfaceModifierElement extends ModifierElement {
    public boolean enabled;
    public Action color;
    public boolean clip;
    public ProgressState shape;
    public float elevation;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurfaceModifierElement)) {
            return false;
        }
        SurfaceModifierElement surfaceModifierElement = (SurfaceModifierElement) obj;
        // color is compared by reference, shape with areEqual and elevation with dpEquals.
        return this.enabled == surfaceModifierElement.enabled && this.clip == surfaceModifierElement.clip && this.color == surfaceModifierElement.color && ObjectUtils.areEqual(this.shape, surfaceModifierElement.shape) && BoxedDp.equal(this.elevation, surfaceModifierElement.elevation);
    }

    @Override
    public final Node create() {
        boolean enabled = this.enabled;
        Action color = this.color;
        boolean clip = this.clip;
        ProgressState shape = this.shape;
        float elevation = this.elevation;
        RefreshNode stateMachine = new RefreshNode();
        stateMachine.enabled = enabled;
        stateMachine.color = color;
        stateMachine.clip = clip;
        stateMachine.shape = shape;
        stateMachine.elevation = elevation;
        stateMachine.scrollNode = new NestedScrollNode(stateMachine, null);
        MutableFloatStateHolder mutableFloatStateHolder = new MutableFloatStateHolder(0.0f);
        stateMachine.startValue = mutableFloatStateHolder;
        MutableFloatStateHolder mutableFloatStateHolder2 = new MutableFloatStateHolder(0.0f);
        stateMachine.endValue = mutableFloatStateHolder2;
        // Orders the node's field writes before the node is returned.
        VarHandle.storeStoreFence();
        return stateMachine;
    }

    @Override
    public final void update(Node ie) {
        RefreshNode stateMachine = (RefreshNode) ie;
        stateMachine.color = this.color;
        stateMachine.clip = this.clip;
        stateMachine.shape = this.shape;
        stateMachine.elevation = this.elevation;
        // Only a change of enabled starts new work; updates touching only color, clip, shape or
        // elevation just overwrite the fields.
        boolean wasEnabled = stateMachine.enabled;
        boolean enabled = this.enabled;
        if (wasEnabled != enabled) {
            stateMachine.enabled = enabled;
            // The launched block receives the node itself and runs on that node's coroutine scope.
            LaunchCalls.launch(stateMachine.getCoroutineScope(), null, null, new RefreshStep(stateMachine, null, (byte) 2), 3);
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.elevation) + ((this.shape.hashCode() + ((this.color.hashCode() + ComposerHashing.mixBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.clip)) * 31)) * 31);
    }
}
