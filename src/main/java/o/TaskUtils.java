/*
 * Gives static entry points for working with tasks, their contexts and cancellation, holding no
 * state of its own. Each of the nine methods hands its arguments straight to a support class and
 * returns that result. Eight go to TaskSupport and one goes to FutureSupport. The extra flags
 * argument is passed through without change.
 */
package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class TaskUtils {
   public static final TaskHandle attachHandle(Task task) {
      return TaskSupport.attachHandle(task);
   }

   /**
    * This overload adds a flags value to the two-argument form above.
    */
   public static TaskHandle attachHandle(Task task, int flags) {
      return TaskSupport.attachHandle(task, flags);
   }

   public static final void invokeCancelHandler(TaskContext context) {
      TaskSupport.invokeCancelHandler(context);
   }

   public static final ObservableMap attachContext(Task where, ObservableMap context) {
      return TaskSupport.attachContext(where, context);
   }

   public static final void cancelHandler(TaskContext where, CancellationException what) {
      TaskSupport.cancelHandler(where, what);
   }

   public static final Task getTask(TaskContext context) {
      return TaskSupport.getTask(context);
   }

   /**
    * This is the only method here that delegates to FutureSupport, tying a Future to a
    * cancellable.
    */
   public static final void cancelFutureOnCompletion(Cancellable<?> c, Future<?> f) {
      FutureSupport.cancelFutureOnCompletion(c, f);
   }

   /**
    * This form adds flags to the two-argument cancelHandler.
    */
   public static void cancelHandler(TaskContext why, CancellationException reason, int flags) {
      TaskSupport.cancelHandler(why, reason, flags);
   }

   public static final void cancel(Task where) {
      TaskSupport.cancel(where);
   }
}
