/*
 * Static helpers that build mutable HashMaps. newMap delegates to newHashMap, the of overloads put
 * one to seven key-value pairs in argument order, and Builder collects pairs until build hands its
 * map over and refuses further use. singletonMap instead wraps a Kotlin Pair in a read-only map.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public class MapFactory {
  public static <K, V> HashMap<K, V> newHashMap() {
    return new HashMap<>();
  }

  public static <K, V> Map<K, V> newMap() {
    return newHashMap();
  }

  public static <K, V> Map<K, V> of(K k1, V v1) {
    Map<K, V> out = newMap();
    out.put(k1, v1);
    return out;
  }

  public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2) {
    // Pairs go in from left to right, so a repeated key keeps the later value: of("a", 1, "a", 2)
    // gives the one-entry map {a=2}.
    Map<K, V> out = newMap();
    out.put(k1, v1);
    out.put(k2, v2);
    return out;
  }

  public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
    Map<K, V> out = newMap();
    out.put(k1, v1);
    out.put(k2, v2);
    out.put(k3, v3);
    return out;
  }

  public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
    Map<K, V> out = newMap();
    out.put(k1, v1);
    out.put(k2, v2);
    out.put(k3, v3);
    out.put(k4, v4);
    return out;
  }

  public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
    Map<K, V> out = newMap();
    out.put(k1, v1);
    out.put(k2, v2);
    out.put(k3, v3);
    out.put(k4, v4);
    out.put(k5, v5);
    return out;
  }

  public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
    Map<K, V> out = newMap();
    out.put(k1, v1);
    out.put(k2, v2);
    out.put(k3, v3);
    out.put(k4, v4);
    out.put(k5, v5);
    out.put(k6, v6);
    return out;
  }

  public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6, K k7, V v7) {
    Map<K, V> out = newMap();
    out.put(k1, v1);
    out.put(k2, v2);
    out.put(k3, v3);
    out.put(k4, v4);
    out.put(k5, v5);
    out.put(k6, v6);
    out.put(k7, v7);
    return out;
  }

  public static <K, V> Builder<K, V> builder() {
    return new Builder<>();
  }

  public static final class Builder<K, V> {
    private Map map;
    private boolean mutable;

    private Builder() {
      this.map = newHashMap();
      this.mutable = true;
    }

    public Builder<K, V> put(K key, V value) {
      // Once build has run the map belongs to the caller, so adding through the builder throws
      // instead.
      if (!this.mutable) {
        throw new IllegalStateException("Underlying map has already been built");
      } else {
        this.map.put(key, value);
        return this;
      }
    }

    public Map<K, V> build() {
      if (!this.mutable) {
        throw new IllegalStateException("Underlying map has already been built");
      } else {
        // The flag is cleared before returning, so a second build or any later put throws
        // IllegalStateException. The returned HashMap itself stays mutable, so the lock covers
        // only this builder.
        this.mutable = false;
        return this.map;
      }
    }
  }

  /** A read-only map of the one pair (Kotlin's mapOf(pair)). */
  public static <K, V> Map<K, V> singletonMap(kotlin.Pair<? extends K, ? extends V> pair) {
    return java.util.Collections.singletonMap(pair.getFirst(), pair.getSecond());
  }
}
