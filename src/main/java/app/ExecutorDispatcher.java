/*
 * Wraps a java.util.concurrent Executor as a task dispatcher. dispatch runs blocks on the
 * executor. The two delay methods schedule on it only when it is a ScheduledExecutorService, and
 * otherwise hand off to DefaultDelaySupport. A rejected task cancels the given context before any
 * fallback. Equality and hashing use the wrapped executor's identity, and close shuts it down only
 * if it is an ExecutorService.
 */
package app;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorDispatcherBase
    implements DelaySupport {
  private final Executor executor;

  public ExecutorDispatcher(Executor executor) {
    this.executor = executor;
    ExecutorSupport.configure(getExecutor());
  }

  public Executor getExecutor() {
    return executor;
  }

  @Override
  public void dispatch(BufferScope context, Runnable block) {
    try {
      Executor from = getExecutor();
      // When the current RunnableProvider exists and provides a non-null Runnable, that Runnable
      // is executed instead of block.
      RunnableProvider component = RunnableProviders.current();
      Runnable task = block;
      if (component != null) {
        Runnable innerBlock = component.provide();
        if (innerBlock != null) {
          task = innerBlock;
        }
      }
      from.execute(task);
    }
    catch (RejectedExecutionException cause) {
      // The context is cancelled first, but the original block, not a provided substitute, still
      // runs on the fallback dispatcher.
      handleRejected(context, cause);
      // the executor refused the task, so run the original block on the fallback dispatcher
      FallbackDispatcher.getInstance().dispatch(context, block);
    }
  }

  @Override
  public void scheduleResumeAfterDelay(long timeMillis, CancellableTask<? super Completion> continuation) {
    ScheduledFuture<?> future = null;
    Executor from = getExecutor();
    ScheduledExecutorService scheduler =
        from instanceof ScheduledExecutorService ? (ScheduledExecutorService)from : null;
    if (scheduler != null) {
      // The continuation is wrapped in a ResumeRunnable so the scheduled task resumes it through
      // this dispatcher.
      future = scheduleTask(scheduler, new ResumeRunnable((TaskDispatcher)this, continuation), continuation.getContext(), timeMillis);
    }
    // future is null when the executor cannot schedule or rejected the task. In both cases the
    // default delay support takes over.
    if (future != null) {
      // Ties the scheduled future to the continuation, so cancelling the continuation cancels the
      // pending task.
      CancellationSupport.cancelFutureOnCancel(continuation, future);
    }
    else {
      DefaultDelaySupport.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
    }
  }

  @Override
  public TimeoutHandle runAfterDelay(long timeMillis, Runnable block, BufferScope context) {
    ScheduledFuture<?> future = null;
    Executor from = getExecutor();
    ScheduledExecutorService scheduler =
        from instanceof ScheduledExecutorService ? (ScheduledExecutorService)from : null;
    if (scheduler != null) {
      future = scheduleTask(scheduler, block, context, timeMillis);
    }
    // A successful schedule is wrapped as a FutureTimeoutHandle. Otherwise the default delay
    // support supplies the handle.
    return future != null ? new FutureTimeoutHandle(future) :
        DefaultDelaySupport.INSTANCE.runAfterDelay(timeMillis, block, context);
  }

  private static ScheduledFuture<?> scheduleTask(ScheduledExecutorService scheduler, Runnable block,
      BufferScope context, long timeMillis) {
    ScheduledFuture<?> future = null;
    try {
      future = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
    }
    catch (RejectedExecutionException cause) {
      // After a rejection this returns null, so callers fall back to the default delay support
      // with an already cancelled context.
      handleRejected(context, cause);
    }
    return future;
  }

  private static void handleRejected(BufferScope context, RejectedExecutionException cause) {
    CancellationSupport.cancel(context, CancellationExceptions.create("The task was rejected", (Throwable)cause));
  }

  @Override
  public void close() {
    Executor from = getExecutor();
    // A plain Executor has no lifecycle here, so close leaves it untouched.
    ExecutorService executorService = from instanceof ExecutorService ? (ExecutorService)from : null;
    if (executorService != null) {
      executorService.shutdown();
    }
  }

  @Override
  public String toString() {
    return getExecutor().toString();
  }

  @Override
  public boolean equals(Object other) {
    // Two dispatchers are equal only when they wrap the very same executor instance, which matches
    // the identity-based hashCode.
    return other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).getExecutor() == getExecutor();
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(getExecutor());
  }
}
