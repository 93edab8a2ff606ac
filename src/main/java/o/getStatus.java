package o;

/**
 * Outcome of an executeOnExecutor call: values with the service's response, Instrument when the
 * request could not be made or was refused.
 */
public interface getStatus<T> {
    void values(executeOnExecutor<T> call, ModernAsyncTask$WorkerRunnable<T> response);

    void Instrument(executeOnExecutor<T> call, Throwable t);
}
