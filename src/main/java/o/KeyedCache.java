/*
 * Cache keyed by a model together with a width and a height, backed by a bounded cache whose
 * default size is 250. Keys come from a shared pool. get borrows a key just for the lookup and
 * returns it right after, while put hands its key to the cache, which recycles it on eviction
 * through EngineKeyCache.
 */
package o;

import java.util.Queue;

public class KeyedCache<A, B> {
    private final BoundedCache<KeyedCache.Key<A>, B> cache;

    public KeyedCache() {
        this(250L);
    }

    public KeyedCache(long size) {
        this.cache = new EngineKeyCache(size);
    }

    public B get(A model, int width, int height) {
        KeyedCache.Key<A> key = KeyedCache.Key.obtain(model, width, height);
        Object cached = this.cache.get(key);
        // Recycled before returning, since the lookup needs the key only for hashing and equality.
        key.recycle();
        return (B) cached;
    }

    public void put(A model, int width, int height, B value) {
        KeyedCache.Key<A> key = KeyedCache.Key.obtain(model, width, height);
        this.cache.put(key, value);
    }

    static final class Key<A> {

        /**
         * One pool is shared across all key types, so every access is synchronized on the queue
         * itself.
         */
        private static final Queue<KeyedCache.Key<?>> POOL = Queues.newQueue(0);

        private int width;
        private int height;
        private A key;

        static <A> KeyedCache.Key<A> obtain(A key, int width, int height) {
            KeyedCache.Key<A> other;
            synchronized (POOL) {
                other = (KeyedCache.Key<A>) POOL.poll();
            }
            // A pooled key is reused when one is available and a new one is created otherwise;
            // either way init overwrites all three fields.
            KeyedCache.Key<A> result = other == null ? new KeyedCache.Key<A>() : other;
            result.init(key, width, height);
            return result;
        }

        private Key() {
        }

        private void init(A key, int width, int height) {
            this.key = key;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (POOL) {
                POOL.offer(this);
            }
        }

        public boolean equals(Object o) {
            if (!(o instanceof KeyedCache.Key)) {
                return false;
            } else {
                KeyedCache.Key<?> other = (KeyedCache.Key<?>) o;
                return this.width == other.width && this.height == other.height && this.key.equals(other.key);
            }
        }

        public int hashCode() {
            int result = this.height;
            result = result * 31 + this.width;
            return result * 31 + this.key.hashCode();
        }
    }
}
