/*
 * Holds the shared ExecutorProvider, by default one that builds fixed-size thread pools from a
 * caller's ThreadFactory.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {

  private static volatile ExecutorProvider INSTANCE = new DefaultExecutorProvider();

  public static ExecutorProvider getInstance() {
    return INSTANCE;
  }

  static class DefaultExecutorProvider implements ExecutorProvider {

    private DefaultExecutorProvider() {
    }

    public ExecutorService newExecutor(int parallelism, ThreadFactory factory) {
      // Core and maximum size are equal and the queue is unbounded, so the pool never exceeds
      // parallelism threads and extra tasks wait.
      ThreadPoolExecutor threadPoolExecutor =
          new ThreadPoolExecutor(
              parallelism,
              parallelism,
              60,
              TimeUnit.SECONDS,
              new LinkedBlockingQueue<Runnable>(),
              factory);
      // Idle threads, core ones included, end after 60 seconds, so an unused executor holds no
      // threads.
      threadPoolExecutor.allowCoreThreadTimeOut(true);
      // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
      return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public ExecutorService newExecutor(ThreadFactory factory) {
      // One thread with a FIFO queue runs tasks one at a time in submission order.
      return newExecutor(1, factory);
    }
  }
}
