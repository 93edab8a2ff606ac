package o;

/**
 * Defines a call back which receives a result.
 */
public interface ResultListener<TResult> {
    /**
     * Called with the result.
     */
    void onResult(TResult result);
}
