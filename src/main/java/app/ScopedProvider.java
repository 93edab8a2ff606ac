/*
 * Memoizes an InstanceProvider: the first get calls the wrapped provider, caches the result and
 * drops the provider. Every later call returns the cached object.
 */
package app;

public final class ScopedProvider
implements InstanceProvider {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile InstanceProvider provider;

    public static InstanceProvider scoped(InstanceProvider provider) {
        // Already-scoped providers are returned unwrapped so they are not cached twice.
        if (provider instanceof ScopedProvider) return provider;
        return new ScopedProvider(provider);
    }

    @Override
    public final Object get() {
        Object current;
        Object result = current = this.instance;
        // The unlocked volatile read is the fast path once the instance is set.
        if (current == UNINITIALIZED) {
            ScopedProvider scopedProvider = this;
            // Double-checked locking: the wrapped provider is called at most once
            synchronized (scopedProvider) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    current = this.instance;
                    // Java monitors are reentrant, so a circular dependency can re-enter get on
                    // the same thread and store an instance first. A different result then means
                    // two instances exist, and that fails.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Clearing the provider releases it after its single use.
                    this.provider = null;
                }
            }
        }
        return result;
    }

    private ScopedProvider(InstanceProvider provider) {
        this.provider = provider;
    }
}
