package o;

/** The answer to an executeOnExecutor call: the HTTP status code and the decoded body, if any. */
public final class ModernAsyncTask$WorkerRunnable<T> {
    private final int code;
    private final T body;

    public ModernAsyncTask$WorkerRunnable(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
