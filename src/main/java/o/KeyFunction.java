package o;

import com.google.common.base.Function;

/**
 * Maps keys to values (Guava's Function).
 */
public interface KeyFunction<K, V> extends Function<K, V> {
}
