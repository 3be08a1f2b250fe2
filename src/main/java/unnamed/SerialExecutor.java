/*
 * Runs submitted commands one at a time on delegate. execute wraps each command, queues it under
 * lock and starts it only when active is null; scheduleNext polls the next wrapper into active and
 * passes it on. active stays set until scheduleNext runs again, so later commands wait in tasks.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
   public ArrayDeque tasks;
   public Runnable active;
   public Object lock;
   public Executor delegate;
   public final byte mode;

   /**
    * This constructor gives only mode 0; tasks, lock and delegate are public and must be assigned
    * before use.
    */
   public SerialExecutor() {
      this.mode = 0;
   }

   public final void scheduleNext() {
      switch (this.mode) {
         case 0:
            // Mode 0 takes no lock here, so its callers must hold lock, as execute does; delegate
            // must be an ExecutorService.
            Runnable next = (Runnable)this.tasks.poll();
            this.active = next;
            if (next != null) {
               ((ExecutorService)this.delegate).execute(next);
            }
            return;
         default:
            // Java monitors are reentrant, so the call from execute, which already holds lock,
            // does not block.
            synchronized(this.lock) {
               Object polled = this.tasks.poll();
               Runnable runnable = (Runnable)polled;
               this.active = runnable;
               if (polled != null) {
                  this.delegate.execute(runnable);
               }
            }
            return;
      }
   }

   @Override
   public final void execute(Runnable command) {
      switch (this.mode) {
         case 0:
            synchronized(this.lock) {
               ArrayDeque tasks = this.tasks;
               SerialTask task = new SerialTask((byte)5);
               task.executor = this;
               task.command = command;
               VarHandle.storeStoreFence();
               tasks.add(task);
               // For three quick calls with nothing active, the first starts at once and the other
               // two stay queued.
               if (this.active == null) {
                  this.scheduleNext();
               }
            }
            return;
         default:
            // getClass throws on a null command before anything is queued.
            command.getClass();
            synchronized(this.lock) {
               ArrayDeque tasks = this.tasks;
               OfferTask task = new OfferTask((byte)7);
               task.command = command;
               task.executor = this;
               VarHandle.storeStoreFence();
               tasks.offer(task);
               if (this.active == null) {
                  this.scheduleNext();
               }
            }
            return;
      }
   }
}
