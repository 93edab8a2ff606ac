/*
 * Eviction comparator for cache entries; compare casts both arguments to CacheStorage.Entry, so
 * any other type throws ClassCastException.
 */
package shared;

// Orders entries by ascending timestamp.
class TimestampComparator implements EvictionComparator {

    @Override
    public int compare(Object obj, Object obj2) {
        return compareValues((CacheStorage.Entry) obj, (CacheStorage.Entry) obj2);
    }

    public int compareValues(CacheStorage.Entry entry, CacheStorage.Entry entry2) {
        long timestamp = entry.getTimestamp();
        long timestamp2 = entry2.getTimestamp();
        // An explicit comparison avoids the overflow that subtracting two long timestamps and
        // narrowing the result to int could cause.
        if (timestamp < timestamp2) {
            return -1;
        }
        return timestamp2 == timestamp ? 0 : 1;
    }
}
