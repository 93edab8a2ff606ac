/*
 * Wraps a provider so that the first value it returns is cached and reused on later calls.
 * Double-checked locking on the volatile instance field keeps the fast path lock-free once a value
 * is stored.
 */
package o;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> delegate;

    private SingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object defaultInstance = instance;
        if (defaultInstance == UNINITIALIZED) {
            synchronized (this) {
                defaultInstance = instance;
                if (defaultInstance == UNINITIALIZED) {
                    defaultInstance = delegate.get();
                    // A reentrant call from delegate.get() on the same thread may already have
                    // stored a value, and resolve makes sure both results agree.
                    instance = resolve(instance, defaultInstance);
                    // Clearing the delegate after the first value is stored releases this
                    // wrapper's reference to it.
                    delegate = null;
                }
            }
        }
        return (T) defaultInstance;
    }

    public static Object resolve(Object instance, Object provided) {
        boolean consistent = (instance == UNINITIALIZED || (instance instanceof ScopeCanceller)) || instance == provided;
        if (consistent) {
            return provided;
        } else {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance + " & " + provided + ". " + "This is likely due to a circular dependency.");
        }
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        // Returning an existing wrapper as is keeps caching layers from stacking up.
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider<>(delegate);
    }
}
