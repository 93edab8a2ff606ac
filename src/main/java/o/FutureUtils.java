/*
 * Blocks on a future until it finishes and keeps waiting through interrupts. The thread's
 * interrupt flag is restored before the method returns or rethrows.
 */
package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                V result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException e) {
                // An interrupt is remembered instead of ending the wait, and the loop calls get
                // again.
                interrupted = true;
            } catch (Throwable th) {
                // The flag is also restored when get fails, so callers further up still see the
                // interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }
}
