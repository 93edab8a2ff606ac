/*
 * A key-to-value cache that loads missing values, with checked and unchecked single lookups, bulk
 * lookup, refresh, and apply marked deprecated.
 */
package o;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

public interface ValueLoadingCache<K, V> extends KeyFunction<K, V>, KeyValueCache<K, V> {
   V get(K key) throws ExecutionException;

   V getUnchecked(K key);

   ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

   @Override
   @Deprecated
   V apply(K key);

   void refresh(K key);
}
