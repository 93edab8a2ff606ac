/*
 * Supplies a new timestamp-ordering eviction comparator on each get call.
 */
package shared;

public class TimestampComparatorSupplier implements EvictionComparatorSupplier {

    @Override
    public EvictionComparator get() {
        return new TimestampComparator();
    }
}
