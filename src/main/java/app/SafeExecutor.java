/*
 * Wraps another executor so that each submitted task runs inside a guard: an exception thrown by
 * the task is caught and reported under the label "Executor" rather than escaping into the wrapped
 * executor's thread.
 */
package app;

import java.util.concurrent.Executor;

class SafeExecutor
    implements Executor
{
    // Runs the wrapped task and reports a failure instead of letting the exception escape.
    static class SafeRunnable
        implements Runnable
    {

        @Override
        public void run()
        {
            try
            {
                runnable.run();
            }
            catch(Exception exception)
            {
                // Only Exception is caught, so an Error still escapes; the exception itself is not
                // passed on, only the fixed label.
                ErrorReporter.report("Executor");
            }
        }

        private final Runnable runnable;

        SafeRunnable(Runnable task)
        {
            runnable = task;
        }
    }


    SafeExecutor(Executor executor)
    {
        delegate = executor;
    }

    @Override
    public void execute(Runnable runnable)
    {
        Executor executor = delegate;
        // A new guard wraps each task, and when and on which thread it runs is left to the wrapped
        // executor.
        SafeRunnable safeRunnable = new SafeRunnable(runnable);
        executor.execute(safeRunnable);
    }

    private final Executor delegate;
}
