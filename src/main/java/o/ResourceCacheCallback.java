/*
 * Callbacks notified when a cache entry is put, removed or trimmed.
 */
package o;

public interface ResourceCacheCallback {
    void onPut(CacheEntry entry, boolean flag, int count);

    void onRemove(CacheEntry entry, boolean flag);

    void onTrim(CacheEntry entry, boolean flag);
}
