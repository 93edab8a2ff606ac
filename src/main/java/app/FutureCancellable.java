/*
 * Wraps a scheduled future so cancelling interrupts its task if it is running, and always reports
 * true.
 */
package app;

import java.util.concurrent.ScheduledFuture;

public class FutureCancellable implements Cancellable {

    private ScheduledFuture<?> future;

    public FutureCancellable( ScheduledFuture<?> future ) {

        this.future = future;
    }

    @Override
    public boolean cancel() {
        future.cancel( true );
        return true;
    }

}
