/*
 * Holds a ValueProvider that may be supplied later, letting callers read it or register handlers
 * that run once it is set. NULL_PROVIDER marks the unset state; whenAvailable chains handlers
 * while it is unset, and setDelegate publishes the provider once and then runs the chain.
 */
package o;

class DelegatingProvider<T> implements ValueProvider<T>, Deferred<T> {
    private static final Deferred.Handler<Object> UNINITIALIZED = provider -> {
    };
    private static final ValueProvider<Object> NULL_PROVIDER = () -> null;
    /**
     * Volatile so the unlocked read in whenAvailable sees a provider published by setDelegate.
     */
    private volatile ValueProvider<T> delegate;
    private Deferred.Handler<T> deferredListener;

    @SuppressWarnings("unchecked")
    static <T> DelegatingProvider<T> uninitialized() {
        // Starts unset, so get() returns null until setDelegate runs.
        return new DelegatingProvider<>((Deferred.Handler<T>) (Deferred.Handler<?>) UNINITIALIZED, (ValueProvider<T>) (ValueProvider<?>) NULL_PROVIDER);
    }

    static <T> DelegatingProvider<T> forProvider(ValueProvider<T> provider) {
        // The provider is set from the start, so setDelegate on this instance throws.
        return new DelegatingProvider<>(null, provider);
    }

    private DelegatingProvider(Deferred.Handler<T> handler, ValueProvider<T> provider) {
        this.deferredListener = handler;
        this.delegate = provider;
    }

    @Override
    public T get() {
        return this.delegate.get();
    }

    @Override
    public void whenAvailable(Deferred.Handler<T> handler) {
        ValueProvider<T> current = this.delegate;
        ValueProvider<Object> empty = NULL_PROVIDER;
        if (current != empty) {
            handler.handle(current);
            return;
        }
        ValueProvider<T> available = null;
        synchronized (this) {
            ValueProvider<T> latest = this.delegate;
            // Checked again under the lock because setDelegate may have run since the unlocked
            // read.
            if (latest == empty) {
                final Deferred.Handler<T> previous = this.deferredListener;
                // chain the new handler behind the ones already waiting
                this.deferredListener = provider -> {
                    previous.handle(provider);
                    handler.handle(provider);
                };
            } else {
                available = latest;
            }
        }
        if (available != null) {
            // Called outside the lock, like the handlers in setDelegate.
            handler.handle(available);
        }
    }

    void setDelegate(ValueProvider<T> provider) {
        if (this.delegate != NULL_PROVIDER) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.Handler<T> handler;
        synchronized (this) {
            handler = this.deferredListener;
            this.deferredListener = null;
            this.delegate = provider;
        }
        // Runs the chained handlers in registration order, after the lock is released.
        handler.handle(provider);
    }
}
