/*
 * Collects values from providers and defers their get calls until the set is first requested.
 * Before then, register queues each provider; afterwards it calls the provider at once and adds
 * the result. Both paths lock on the instance, so a concurrent registration lands either in the
 * queue before draining or in the set after it.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LazyStarSet<T> implements ValueProvider {
    private volatile Set<T> resolved = null;
    private volatile Set<ValueProvider<T>> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override
    public Object get() {
        return getSet();
    }

    LazyStarSet(Collection<ValueProvider<T>> collection) {
        this.pending.addAll(collection);
    }

    static LazyStarSet<?> of(Collection<ValueProvider<?>> collection) {
        return new LazyStarSet<>((Set) collection);
    }

    public Set<T> getSet() {
        // Double-checked on the volatile field, so only the first caller builds the set and drains
        // the queue; callers get a read-only view.
        if (this.resolved == null) {
            synchronized (this) {
                if (this.resolved == null) {
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    drainPending();
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }

    void register(ValueProvider<T> provider) {
        synchronized (this) {
            if (this.resolved == null) {
                this.pending.add(provider);
            } else {
                this.resolved.add(provider.get());
            }
        }
    }

    private void drainPending() {
        synchronized (this) {
            for (ValueProvider<T> provider : this.pending) {
                this.resolved.add(provider.get());
            }
            // From here register never reads pending, because resolved is already non-null under
            // the same lock.
            this.pending = null;
        }
    }
}
