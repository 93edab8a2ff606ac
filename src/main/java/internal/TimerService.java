/*
 * Runs recurring tasks on a two-thread scheduled pool: schedule starts a task at a fixed rate
 * whose first delay and period are both interval milliseconds, then wraps its future as a
 * cancellable task.
 */
package internal;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TimerService implements Scheduler
{

    private ScheduledThreadPoolExecutor executor = null;

    public TimerService()
    {
        executor = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory("ConvivaITimerInterface"));
    }

    @Override
    public CancellableTask schedule(Runnable runnable,int interval)
    {
        ScheduledFuture<?> timerObject = executor.scheduleAtFixedRate(runnable,interval,interval,TimeUnit.MILLISECONDS);
        CancellableTask itask = new FutureCancellableTask(timerObject);
        return itask;
    }

    @Override
    public void shutdown()
    {
        if( executor != null)
        {
            // shutdownNow interrupts running tasks and discards pending ones; the executor rejects
            // any later schedule call.
            executor.shutdownNow();
        }
    }


}
