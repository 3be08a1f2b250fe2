/*
 * Runs one of several bound actions, chosen by the variant byte fixed at construction, and casts
 * the receiver to the type that variant expects. Some variants are thin calls: invoking a
 * callback, refreshing a session, resolving a pending value, creating a node from a held value or
 * detaching. Variant 0 turns on content capture for a view and pairs its session with the view.
 * Variant 6 walks from a root's head node up through the layout tree, hands each target node it
 * meets an aggregate kind and marks the rest inactive. It then detaches the root if needed and
 * clears the traversal state.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.collection.MutableScatterSet;

import java.lang.invoke.VarHandle;

public final class ActionRunner extends BoundReference implements Action {
   public final byte variant;

   public ActionRunner(
      int arity,
      Object receiver,
      Class owner,
      String name,
      String signature,
      int flags,
      byte variant
   ) {
      super(arity, receiver, owner, name, signature, flags);
      this.variant = variant;
   }

   /** Case 4: the manager's refreshSession, as the program runs it. */
   public static Object refreshSession(ServerSessionManager manager) {
      return new ActionRunner(0, manager, ServerSessionManager.class, "refreshSession", "refreshSession()V", 0, (byte) 4).run();
   }

   @Override
   public final Object run() {
      // A receiver that does not match the variant's expected type fails the cast with a
      // ClassCastException.
      switch (variant) {
         case 0: {
            View view$iv = (View)this.receiver;
            // Marks the view important for content capture (1 is the platform's "yes" value)
            // before asking it for a session.
            view$iv.setImportantForContentCapture(1);
            ContentCaptureSession csession = view$iv.getContentCaptureSession();
            PairedCallback holder;
            // Without a session, null is returned instead of a paired callback.
            if (csession == null) {
               holder = null;
            } else {
               holder = new PairedCallback((byte) 3);
               holder.first = csession;
               holder.second = view$iv;
               VarHandle.storeStoreFence();
            }
            return holder;
         }
         // Variants 1, 2 and 3 and the default all do the same thing: they invoke the receiver as
         // a callback.
         case 1:
            ((Action)this.receiver).invoke();
            return NoResult.INSTANCE;
         case 2:
            ((Action)this.receiver).invoke();
            return NoResult.INSTANCE;
         case 3:
            ((Action)this.receiver).invoke();
            return NoResult.INSTANCE;
         case 4:
            ((ServerSessionManager)this.receiver).refreshSession();
            return NoResult.INSTANCE;
         case 5: {
            PendingValue $receiver$iv2 = (PendingValue)this.receiver;
            return $receiver$iv2.resolve();
         }
         case 6: {
            TraversalState state = (TraversalState)this.receiver;
            MutableScatterSet ancestors = state.ancestors;
            MutableScatterSet visitedNodes = state.targets;
            NodeOwner owner = state.root;
            ModifierNodeImpl object = owner.head();
            // With no head node there is nothing to walk from, so every target left in the set is
            // marked Inactive.
            if (object == null) {
               // Mark every node still in the set as inactive
               Object[] elements = visitedNodes.elements;
               long[] metadata = visitedNodes.metadata;
               // Each metadata long holds eight one-byte control slots. The groups run from 0 to
               // metadata.length - 2, and a set with fewer than two longs is skipped.
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long word = metadata[group];
                     // A group is skipped only when all eight bytes have the high bit set and the
                     // low bit clear, meaning none of its slots holds an element.
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // This gives 8 slots for every group before the last and 7 for the last
                        // group; for example, with lastGroup 3, group 3 yields 8 - 1 = 7.
                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                           // A control byte below 128 marks an occupied slot, and its element sits
                           // at group * 8 + slot; for example, group 2 slot 3 is element 19.
                           if ((word & 0xffL) < 128L) {
                              ((AggregateNode)elements[(group << 3) + slot]).setAggregateKind(AggregateChildKind.Inactive);
                           }
                           // Shifting brings the next slot's control byte into the low eight bits.
                           word >>= 8;
                        }
                        if (slotsInGroup != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
            } else if (object.isAttached) {
               // A head that is also in the ancestors set is disposed before its kind is read.
               if (ancestors.contains(object)) {
                  object.dispose();
               }

               AggregateChildKind nodeKind = object.aggregateKind();
               if (!object.node.isAttached) {
                  Trace3.fail("visitAncestors called on an unattached node");
               }

               ChainNode start = object.node;
               LayoutTreeNode curLayoutNode = ActionIcons.layoutNodeOf(object);
               int activeCount = 0;

               // The walk climbs through layout nodes. A node's modifier chain is scanned from
               // start upward only when the kind set on the chain's tail has a 0x1400 bit.
               while (curLayoutNode != null) {
                  if ((curLayoutNode.coordinator.tail.aggregateKindSet & 0x1400) != 0) {
                     for (; start != null; start = start.parent) {
                        int mask = start.kindSet;
                        if ((mask & 0x1400) != 0) {
                           if ((mask & 0x400) != 0) {
                              // activeCount counts the 0x400 nodes passed so far. The first one
                              // keeps the head's kind, and any target reached after two or more
                              // becomes ActiveParent.
                              activeCount++;
                           }

                           if (start instanceof AggregateNode && visitedNodes.contains(start)) {
                              if (activeCount <= 1) {
                                 ((AggregateNode)start).setAggregateKind(nodeKind);
                              } else {
                                 ((AggregateNode)start).setAggregateKind(AggregateChildKind.ActiveParent);
                              }

                              // Removing a reached target keeps the sweep below from marking it
                              // Inactive.
                              visitedNodes.remove(start);
                           }
                        }
                     }
                  }

                  // The walk moves to the parent layout node and restarts at the head of its
                  // chain. If there is no parent the loop ends, and if the parent has no chain,
                  // start becomes null and that level is skipped.
                  curLayoutNode = curLayoutNode.parent();
                  if (curLayoutNode != null) {
                     ModifierChain chain = curLayoutNode.coordinator;
                     if (chain != null) {
                        start = chain.head;
                        continue;
                     }
                  }
                  start = null;
               }

               // Mark every node still in the set as inactive
               Object[] elements = visitedNodes.elements;
               long[] metadata = visitedNodes.metadata;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long word = metadata[group];
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                           if ((word & 0xffL) < 128L) {
                              ((AggregateNode)elements[(group << 3) + slot]).setAggregateKind(AggregateChildKind.Inactive);
                           }
                           word >>= 8;
                        }
                        if (slotsInGroup != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
            }

            // The root is detached when it has no head or its context node ended up Inactive.
            if (owner.head() == null || owner.contextNode.aggregateKind() == AggregateChildKind.Inactive) {
               owner.detach();
            }
            // Both sets and the update flag are reset, so the next run starts with no leftover
            // targets.
            ancestors.clear();
            visitedNodes.clear();
            state.needsUpdate = false;
            return NoResult.INSTANCE;
         }
         case 7: {
            ObjectHolder $receiver$iv = (ObjectHolder)this.receiver;
            return ModifierNodeImpl.create($receiver$iv.value);
         }
         case 8: {
            Detachable $receiver$iv3 = (Detachable)this.receiver;
            $receiver$iv3.detach();
            return NoResult.INSTANCE;
         }
         default:
            ((Action)this.receiver).invoke();
            return NoResult.INSTANCE;
      }
   }
}
