/*
 * Reports a task's error to the Task class's unobserved-exception handler, wrapped in
 * UnobservedTaskException, when this object is garbage-collected, unless clear() ran first.
 * Without a handler nothing is reported.
 */
package app;

import com.facebook.react.runtime.internal.bolts.Task;
import com.facebook.react.runtime.internal.bolts.UnobservedTaskException;

class UnobservedTaskErrorNotifier {
    private Task<?> reference;

    public UnobservedTaskErrorNotifier(Task<?> resource) {
        this.reference = resource;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            Task<?> task = this.reference;
            if (task != null) {
                if (Task.getUnobservedExceptionHandler() != null) {
                    Task.getUnobservedExceptionHandler().unobservedException(task, new UnobservedTaskException(task.getError()));
                }
            }
        } finally {
            // Runs in finally so the base finalizer runs even if the handler throws.
            super.finalize();
        }
    }

    public void clear() {
        this.reference = null;
    }
}
