/*
 * Pairs a key object with a lazy holder so the pair can serve as a lookup key. Equality needs the
 * same key instance and equal lazies, and the volatile ready flag starts true.
 */
package o;

final class CacheKey
{
    final Object key;
    final ViewModelLazy lazy;
    volatile boolean ready;
    
    // Keys match when they hold the very same key object and equal lazies
    public final boolean equals(Object other) {
        if (other instanceof CacheKey) {
            final CacheKey cacheKey = (CacheKey)other;
            if (this.key == cacheKey.key && this.lazy.equals(cacheKey.lazy)) {
                return true;
            }
        }
        return false;
    }
    
    public final int hashCode() {
        // Sums both hash codes, so a null key or null lazy value throws NullPointerException.
        return this.key.hashCode() + this.lazy.value.hashCode();
    }
    
    CacheKey(final Object key, final ViewModelLazy lazy) {
        this.key = key;
        this.lazy = lazy;
        this.ready = true;
    }
}
