/*
 * Holds three values and mirrors them into StateSnapshot nodes: createSnapshot builds a fresh node
 * from the current fields, while updateSnapshot overwrites a node made earlier, which must be a
 * StateSnapshot or the cast fails. equals and hashCode let two holders with matching values count
 * as the same.
 */
package unnamed;

import androidx.compose.ui.Modifier.Node;
import kotlin.jvm.functions.Function2;

final class StateHolder<T> extends BaseStateHolder {
   public FirstValue first;
   public Function2 second;
   public ThirdValue third;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof StateHolder<?>) {
         if (!KeyUtils.equal(this.first, ((StateHolder)other).first)) {
            return false;
         } else if (this.second != ((StateHolder)other).second) {
            return false;
         } else {
            return this.third == ((StateHolder)other).third;
         }
      } else {
         return false;
      }
   }

   @Override
   public final Node createSnapshot() {
      FirstValue first = this.first;
      Function2 second = this.second;
      ThirdValue third = this.third;
      StateSnapshot snapshot = new StateSnapshot();
      snapshot.first = first;
      snapshot.second = second;
      snapshot.third = third;
      return snapshot;
   }

   @Override
   public final void updateSnapshot(Node node) {
      StateSnapshot snapshot = (StateSnapshot)node;
      snapshot.first = this.first;
      snapshot.second = this.second;
      snapshot.third = this.third;
   }

   @Override
   public final int hashCode() {
      // The hashCode of each field is called, so all three must be non-null here.
      return (this.first.hashCode() * 31 + this.second.hashCode()) * 31 + this.third.hashCode();
   }

   public StateHolder() {
   }
}
