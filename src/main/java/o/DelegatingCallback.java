package o;

/** Runs the wrapped action whenever a result arrives, ignoring the result itself. */
public final class DelegatingCallback implements ResultCallback {
    public final Action delegate;

    public DelegatingCallback(Action delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Object result) {
        // The result is dropped; the delegate runs once per call, even for null.
        this.delegate.run();
    }
}
