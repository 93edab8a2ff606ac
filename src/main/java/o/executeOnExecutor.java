package o;

/**
 * One call to the payments analytics service (PaymentAnalytics); values sends it in the
 * background and reports the outcome to the callback.
 */
public interface executeOnExecutor<T> {
    void values(getStatus<T> callback);
}
