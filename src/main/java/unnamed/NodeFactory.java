/*
 * Shared singleton that creates a NodeImpl holding the given spec, with a fence before returning
 * it. Equality is identity and the hash is always -1.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class NodeFactory implements NodeCreator {
   public static final NodeFactory INSTANCE = new NodeFactory();

   @Override
   public final NodeHandle createNode(NodeSpec spec) {
      NodeImpl $this$fence$iv = new NodeImpl();
      $this$fence$iv.spec = spec;
      VarHandle.storeStoreFence();
      return $this$fence$iv;
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final int hashCode() {
      return -1;
   }
}
