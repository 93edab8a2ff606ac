package app;

import com.google.common.collect.Range;

import java.util.Map;

/**
 * K is a raw Comparable, so key comparisons get no generic type checks.
 */
public interface RangeMap<K extends Comparable, V> {
  /** Returns this range map as a map of {@code Range<K>} to {@code V}. */
  Map<Range<K>, V> asMapOfRanges();
}
