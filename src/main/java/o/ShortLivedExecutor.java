/*
 * Thread pool with no core threads and at most one worker, which ends after 30 idle units of the
 * given TimeUnit.
 */
package o;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ShortLivedExecutor extends ThreadPoolExecutor {
    public ShortLivedExecutor(TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
        super(0, 1, 30L, timeUnit, blockingQueue);
    }
}
