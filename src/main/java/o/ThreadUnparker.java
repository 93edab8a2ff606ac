package o;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadUnparker extends LoopBase {
   /**
    * The current thread needs no wake-up, and an active hook takes over unparking.
    */
   protected final void invoke() {
      Thread thread = this.getThread();
      // Unparks only when called from another thread and no unpark hook is active.
      if (Thread.currentThread() != thread && (UnparkHook.get() != null ? UnparkFallback.instance : null) == null) {
         LockSupport.unpark(thread);
      }

   }

   /**
    * Delegates delayed work to the shared scheduler rather than this loop.
    */
   protected void dispatch(long time, TaskQueue.Task task) {
      TaskScheduler.instance.schedule(time, task);
   }

   protected abstract Thread getThread();
}
