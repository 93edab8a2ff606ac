/*
 * Looks up a value among paired offset and time entries and returns the entry at or below it, plus
 * the next entry when needed. The constructor pairs the two arrays by index. When the first offset
 * is above zero, it prepends a (0, 0) entry so that smaller lookups still find a floor. lookup
 * binary-searches the offsets, so they are expected in ascending order. It adds the following
 * entry when the match is not exact and a following entry exists.
 */
package o;

public final class TimeOffsetLookup implements OffsetLookup
{
    private final long[] offsets;
    private final long[] times;
    private final boolean hasEntries;
    private final long defaultValue;
    
    public TimeOffsetLookup(final long[] times, final long[] offsets, final long defaultValue) {
        // The two arrays must have equal length, since their entries are paired by index.
        Checks.checkArgument(times.length == offsets.length);
        final int length = offsets.length;
        boolean hasEntries = false;
        if (length > 0) {
            hasEntries = true;
        }
        this.hasEntries = hasEntries;
        if (hasEntries && offsets[0] > 0L) {
            // Prepend an entry at zero so that lookups before the first offset resolve.
            final int n = length + 1;
            (this.times = new long[n])[0] = 0L;
            (this.offsets = new long[n])[0] = 0L;
            System.arraycopy(times, 0, this.times, 1, length);
            System.arraycopy(offsets, 0, this.offsets, 1, length);
        }
        else {
            // Otherwise the caller's arrays are stored as given, not copied.
            this.times = times;
            this.offsets = offsets;
        }
        this.defaultValue = defaultValue;
    }
    
    @Override
    public boolean hasEntries() {
        return this.hasEntries;
    }
    
    @Override
    public long getDefaultValue() {
        return this.defaultValue;
    }
    
    @Override
    public Result lookup(final long n) {
        if (!this.hasEntries) {
            // With no entries, every lookup returns a single ORIGIN entry.
            return new Result(OffsetEntry.ORIGIN);
        }
        // For offsets {0,100,200}, if the search returns index 1 for n=150, the result pairs
        // offset 100 with offset 200. If n=200 matches the last entry exactly, that entry is
        // returned alone.
        final int index = ArraySearch.binarySearchFloor(this.offsets, n, true, true);
        final OffsetEntry entry = new OffsetEntry(this.offsets[index], this.times[index]);
        if (entry.offset != n) {
            final long[] offsets = this.offsets;
            // At the last index there is no next entry, so a non-exact match returns the floor
            // entry alone.
            if (index != offsets.length - 1) {
                final int next = index + 1;
                return new Result(entry, new OffsetEntry(offsets[next], this.times[next]));
            }
        }
        return new Result(entry);
    }
}
