/*
 * Package-private holder of arrays, counters and names with no methods, so any rules linking its
 * fields live in the code that fills it.
 */
package common;

class PendingTaskState
{
    char[] chars;
    int count;
    int offset;
    int length;
    int[] offsets;
    Entry[] entries;
    Object[] values;
    int capacity;
    Record[] records;
    Descriptor descriptor;
    String name;
    Entry[] extraEntries;
    int limit;
    int position;
    Entry[] pendingEntries;
    Object[] pending;
    int version;
    String label;
    int flags;
    int[] indices;
}
