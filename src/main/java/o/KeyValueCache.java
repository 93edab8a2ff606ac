package o;

import com.google.common.cache.Cache;

/**
 * A cache of values by key (Guava's Cache).
 */
public interface KeyValueCache<K, V> extends Cache<K, V> {
}
