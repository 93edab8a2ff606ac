/*
 * Adapts a `FutureTask` so it can be passed where a `ScheduledFuture` is expected. The `run`,
 * `cancel`, `isCancelled`, `isDone` and both `get` methods forward to the wrapped task.
 * `compareTo` and `getDelay` rely on `priority` and on an unsupported delay; both throw here, so
 * ordering or delay queries only work in a subclass that overrides them.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class getMotionController<V> implements RunnableFuture<V>, ScheduledFuture<V> {
   private final FutureTask<V> task;

   @Override
   public int compareTo(Delayed o) {
      return this.priority();
   }

   /**
    * `get` returns the callable's result, or throws `ExecutionException` wrapping whatever the
    * callable threw.
    */
   public getMotionController(Callable<V> callable) {
      this.task = new FutureTask<>(callable);
   }

   /**
    * Once the runnable finishes, `get` returns the supplied result, which may be null.
    */
   public getMotionController(Runnable runnable, V result) {
      this.task = new FutureTask<>(runnable, result);
   }

   @Override
   public long getDelay(TimeUnit unit) {
      throw new UnsupportedOperationException();
   }

   public int priority() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void run() {
      this.task.run();
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      return this.task.cancel(mayInterruptIfRunning);
   }

   @Override
   public boolean isCancelled() {
      return this.task.isCancelled();
   }

   @Override
   public boolean isDone() {
      return this.task.isDone();
   }

   @Override
   public V get() throws InterruptedException, ExecutionException {
      return this.task.get();
   }

   @Override
   public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.task.get(timeout, unit);
   }
}
