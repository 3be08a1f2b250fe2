/*
 * A cursor that forwards each adjustment and move to the CursorModifier of its ModifierLayoutNode,
 * passing both itself and the wrapped node's current cursor so the modifier can consult or change
 * the inner result. The delegate is fetched afresh on every call rather than stored, so it always
 * reflects the cursor the wrapped node exposes at that moment. writeTo resolves a value for a
 * marker and records it in output before returning it.
 */
package unnamed;

public final class DelegatingCursor extends CursorBase {
    public final ModifierLayoutNode wrapper;

    public DelegatingCursor(ModifierLayoutNode modifierLayoutNode) {
        super(modifierLayoutNode);
        this.wrapper = modifierLayoutNode;
    }

    @Override
    public final int adjustEnd(int i) {
        ModifierLayoutNode modifierLayoutNode = this.wrapper;
        CursorModifier modifier = modifierLayoutNode.modifier;
        LayoutNodeBase layoutNodeBase = modifierLayoutNode.wrapped;
        // These getClass calls act as null checks: a null wrapped node or a null cursor throws
        // NullPointerException here, before the modifier is called.
        layoutNodeBase.getClass();
        CursorBase delegate = layoutNodeBase.currentCursor();
        delegate.getClass();
        return modifier.adjustEnd(this, delegate, i);
    }

    @Override
    public final int adjustIndex(int i) {
        ModifierLayoutNode modifierLayoutNode = this.wrapper;
        CursorModifier modifier = modifierLayoutNode.modifier;
        LayoutNodeBase layoutNodeBase = modifierLayoutNode.wrapped;
        layoutNodeBase.getClass();
        CursorBase delegate = layoutNodeBase.currentCursor();
        delegate.getClass();
        return modifier.adjustIndex(this, delegate, i);
    }

    @Override
    public final int adjustLength(int i) {
        ModifierLayoutNode modifierLayoutNode = this.wrapper;
        CursorModifier modifier = modifierLayoutNode.modifier;
        LayoutNodeBase layoutNodeBase = modifierLayoutNode.wrapped;
        layoutNodeBase.getClass();
        CursorBase delegate = layoutNodeBase.currentCursor();
        delegate.getClass();
        return modifier.adjustLength(this, delegate, i);
    }

    @Override
    public final int adjustStart(int i) {
        ModifierLayoutNode modifierLayoutNode = this.wrapper;
        CursorModifier modifier = modifierLayoutNode.modifier;
        LayoutNodeBase layoutNodeBase = modifierLayoutNode.wrapped;
        layoutNodeBase.getClass();
        CursorBase delegate = layoutNodeBase.currentCursor();
        delegate.getClass();
        return modifier.adjustStart(this, delegate, i);
    }

    @Override
    public final PlaceableBase moveTo(long position) {
        // The steps run in a fixed order: begin the move, validate the position, let the modifier
        // move using the delegate, then hand the modifier's result to completeMove. The method
        // returns this cursor, not the modifier's result.
        beginMove(position);
        PackedConstraints.validate(position);
        ModifierLayoutNode modifierLayoutNode = this.wrapper;
        CursorModifier modifier = modifierLayoutNode.modifier;
        LayoutNodeBase layoutNodeBase = modifierLayoutNode.wrapped;
        layoutNodeBase.getClass();
        CursorBase delegate = layoutNodeBase.currentCursor();
        delegate.getClass();
        completeMove(modifier.moveTo(this, delegate, position));
        return this;
    }

    @Override
    public final int writeTo(LineMarker marker) {
        // The same resolved value is both recorded against the marker and returned, so output
        // always matches what callers receive.
        int resolved = CoroutineStarter.resolve(this, marker);
        output.record(resolved, marker);
        return resolved;
    }
}
