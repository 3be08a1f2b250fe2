/*
 * Keeps reusable Buffer objects in slots chosen by thread id, each slot holding a singly linked
 * list: obtain pops from it and recycle pushes onto it. Swapping EMPTY_BUFFER into a slot with
 * getAndSet marks it in use, so two threads never edit one list at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
   public static final Buffer EMPTY_BUFFER = new Buffer(new byte[0], 0, 0, false);
   public static final int SLOT_COUNT;
   public static final AtomicReference[] slots;

   public static final void recycle(Buffer buffer) {
      buffer.getClass();
      if (buffer.next == null && buffer.previous == null) {
         if (!buffer.isShared) {
            // The slot is picked from the thread id; SLOT_COUNT is a power of two.
            int index = (int)(Thread.currentThread().getId() & (long)(SLOT_COUNT - 1));
            AtomicReference slot = slots[index];
            Buffer empty = EMPTY_BUFFER;
            // If the marker was already in the slot, another thread holds it and this buffer is
            // dropped.
            Buffer head = (Buffer)slot.getAndSet(empty);
            if (head != empty) {
               int pooled = 0;
               if (head != null) {
                  pooled = head.capacity;
               }

               // The head's capacity holds the pooled total at 8192 per buffer, so a slot keeps at
               // most 8: after the eighth push it reads 65536 and further pushes are dropped.
               if (pooled >= 65536) {
                  slot.set(head);
               } else {
                  buffer.next = head;
                  buffer.position = 0;
                  buffer.capacity = pooled + 8192;
                  slot.set(buffer);
               }
            }
         }
      } else {
         Assertions.require("Failed requirement.");
      }
   }

   public static final Buffer obtain() {
      int index = (int)(Thread.currentThread().getId() & (long)(SLOT_COUNT - 1));
      AtomicReference slot = slots[index];
      Object head = EMPTY_BUFFER;
      head = slot.getAndSet(head);
      // A busy slot or an empty list yields a new Buffer; the null case puts null back to release
      // the slot.
      if (head == EMPTY_BUFFER) {
         return new Buffer();
      } else if (head == null) {
         slot.set(null);
         return new Buffer();
      } else {
         slot.set(((Buffer)head).next);
         ((Buffer)head).next = null;
         ((Buffer)head).capacity = 0;
         return (Buffer)head;
      }
   }

   static {
      int count = Runtime.getRuntime().availableProcessors();
      // Rounds the processor count up to a power of two: 6 gives highestOneBit(11) = 8, 4 gives 4.
      count = Integer.highestOneBit((count << 1) - 1);
      SLOT_COUNT = count;
      AtomicReference[] references = new AtomicReference[count];
      int i = 0;

      while(i < count) {
         references[i] = new AtomicReference();
         ++i;
      }

      slots = references;
   }
}
