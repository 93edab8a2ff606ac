/*
 * Supplies one shared handler that refuses every task by throwing RejectedExecutionException.
 */
package o;

import java.util.concurrent.RejectedExecutionException;

public final class RejectionHandlers {

    /**
     * Returns the same instance on every call.
     */
    public static ExecutionRejectionHandler reject() {
        return REJECT;
    }

    private static final ExecutionRejectionHandler REJECT = new ExecutionRejectionHandler() {

        @Override
        public final void rejected(Runnable r,
                                   TaskExecutor e) {
            // The task and executor are ignored, and the exception carries no message.
            throw new RejectedExecutionException();
        }
    };
}
