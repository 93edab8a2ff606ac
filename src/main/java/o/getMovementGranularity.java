/*
 * Handle for cancelling a subscription and checking whether it was cancelled.
 */
package o;

public interface getMovementGranularity {
   void dispose();

   boolean isDisposed();
}
