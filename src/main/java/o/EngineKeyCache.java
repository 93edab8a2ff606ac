/*
 * Bounded cache that returns each evicted key to the KeyedCache.Key pool by calling recycle on it.
 */
package o;

class EngineKeyCache extends BoundedCache {
    EngineKeyCache(long size) {
        super(size);
    }

    @Override
    protected void onEntryEvicted(Object oldKey, Object oldValue) {
        this.release((KeyedCache.Key) oldKey);
    }

    protected void release(KeyedCache.Key value) {
        value.recycle();
    }
}
