/*
 * Composable two-argument function whose render step is picked by the variant byte. It reads
 * packedValue and payload, which the caller must set before rendering. Variant 0 either lays out
 * the payload at a size unpacked from packedValue inside a new or reused node, or invokes the
 * payload directly. The other variants pass the state or slot and the packed value on to
 * NodeChain.apply or Flags.renderWithValue.
 */
package unnamed;

public final class RenderAction implements BinaryFunction {
   public final byte variant;
   public long packedValue;
   public Object payload;

   public RenderAction(byte id) {
      this.variant = id;
   }

   @Override
   public final Object render(Object composer, Object flags) {
      switch (variant) {
         case 0: {
            long packedValue = this.packedValue;
            ScreenModifier payload = (ScreenModifier)this.payload;
            UiComposer $composer = (UiComposer)composer;
            int $changed = (Integer)flags;
            // The content is composed unless the low two bits of the change flags are exactly 2;
            // otherwise the group is skipped.
            if ($composer.shouldCompose($changed & 1, ($changed & 3) != 2)) {
               // Sentinel value: no size specified
               if (packedValue != 9205357640488583168L) {
                  $composer.startGroup(-1244013944);
                  // Width and height are unpacked from the one long; the remaining constants are
                  // passed through unchanged.
                  ScreenModifier modifier2 = Sizes.size(
                     payload,
                     PackedSize.width(packedValue),
                     PackedSize.height(packedValue),
                     0.0F,
                     0.0F,
                     12
                  );
                  ResolvedValue resolvedValue$default = ValueFactory.create(ComposeKeys.Value, false);
                  // The composer's current compound hash is folded to an int and later stored as
                  // the node's identity.
                  int hc = Long.hashCode($composer.currentHash);
                  LocalValueMap localValueMap = $composer.currentContext();
                  ScreenModifier layoutDescriptor = AdminComposables.applyLayout($composer, modifier2);
                  UiNodeConstructor.instance.getClass();
                  $composer.startReusableNode();
                  // While inserting, a new node is created; on recomposition the existing node at
                  // this position is reused.
                  if ($composer.inserting) {
                     $composer.createNode();
                  } else {
                     $composer.useNode();
                  }

                  // The content value, the local value map, the identity hash and the layout are
                  // written to the node, with a sync before the layout is applied.
                  ComposerUpdates.set(ComposeKeys.Content, $composer, resolvedValue$default);
                  ComposerUpdates.set(ComposeKeys.Holder, $composer, localValueMap);
                  Integer boxedHash = hc;
                  ComposerUpdates.set(ComposeKeys.Identity, $composer, boxedHash);
                  ComposerUpdates.sync($composer);
                  ComposerUpdates.set(ComposeKeys.Layout, $composer, layoutDescriptor);
                  Composables.invoke(null, $composer, 0, 1);
                  // The first endGroup closes the node and the second closes the group opened for
                  // the sized branch.
                  $composer.endGroup(true);
                  $composer.endGroup(false);
               } else {
                  $composer.startGroup(-1243644858);
                  Composables.invoke(payload, $composer, 0, 0);
                  $composer.endGroup(false);
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return NoResult.INSTANCE;
         }
         case 1: {
            ModifierState state = (ModifierState)this.payload;
            long packedValue = this.packedValue;
            UiComposer $composer = (UiComposer)composer;
            ((Integer)flags).getClass();
            NodeChain.apply(state, packedValue, $composer, Flags.effectiveFlags(1));
            return NoResult.INSTANCE;
         }
         default: {
            long packedValue = this.packedValue;
            ComposableSlot slot = (ComposableSlot)this.payload;
            UiComposer $composer = (UiComposer)composer;
            ((Integer)flags).getClass();
            Flags.renderWithValue(packedValue, slot, $composer, Flags.effectiveFlags(1));
            return NoResult.INSTANCE;
         }
      }
   }
}
