package o;

import java.util.Arrays;

/**
 * A {@link TimedValueQueue} consists of a threadsafe queue for holding timestamped values. Values
 * are inserted in order of increasing timestamp, with the capabilities to remove the first value,
 * or the first value equal to or before a given timestamp.
 */
public final class TimedValueQueue<V> {

    /**
     * timestamps and elements are parallel ring buffers of equal length; the i-th queued entry
     * sits at (head + i) % length in both.
     */
    private long[] timestamps;

    private V[] elements;

    private int head;

    private int size;

    /**
     * Creates a queue with the default initial capacity.
     */
    public TimedValueQueue() {
        this(10);
    }

    /**
     * Creates a queue with the given initial capacity.
     *
     * @param initialCapacity The initial capacity for the underlying array.
     */
    public TimedValueQueue(int initialCapacity) {
        // initialCapacity must be at least 1: with 0, grow doubles to 0 and the modulo in addLast
        // divides by zero.
        timestamps = new long[initialCapacity];
        elements = newArray(initialCapacity);
    }

    /**
     * Adds a value to the queue.
     *
     * @param timestamp The timestamp at which the value occurred. In order to be removed using
     *                  {@link #poll(long)} or {@link #pollIfDue(long)} methods, values must be added
     *                  in order of increasing timestamp.
     * @param value     The value to add.
     */
    public void put(long timestamp, V value) {
        synchronized (this) {
            // A timestamp not newer than the latest entry empties the queue first, so stored
            // timestamps stay strictly increasing, which pollInternal relies on.
            clearIfNotNewer(timestamp);
            grow();
            addLast(timestamp, value);
        }
    }

    /**
     * Empties the queue.
     */
    public void clear() {
        synchronized (this) {
            head = 0;
            size = 0;
            // Nulling the slots drops references to removed values; timestamps need no reset
            // because size bounds every read.
            Arrays.fill(elements, null);
        }
    }

    /**
     * Returns the number of elements in the queue.
     */
    public int size() {
        synchronized (this) {
            return size;
        }
    }

    /**
     * Removes and returns the first element. Returns {@code null} if the queue is empty.
     */
    public V poll() {
        synchronized (this) {
            return size == 0 ? null : removeHead();
        }
    }

    /**
     * Removes and returns the first element equal to or before the given timestamp. The element is
     * considered due and returned if its timestamp is equal to or before the given timestamp.
     *
     * @param timestamp The timestamp.
     * @return The element, or null if there is no such element.
     * @see #poll()
     */
    public V poll(long timestamp) {
        synchronized (this) {
            return pollInternal(timestamp, /* onlyIfDue= */ true);
        }
    }

    /**
     * Removes and returns the first element equal to or closest to the given timestamp.
     *
     * @param timestamp The timestamp.
     * @return The element, or null if there is no such element.
     * @see #poll(long)
     */
    public V pollIfDue(long timestamp) {
        synchronized (this) {
            return pollInternal(timestamp, /* onlyIfDue= */ false);
        }
    }

    /**
     * Removes entries from the head until it stops and returns the last one removed; earlier
     * removed values are discarded. With onlyIfDue it takes every entry at or before timestamp.
     * Otherwise it also takes the first later entry if that is closer than the last due one: at
     * 100 with 90, 105 it returns 105; with 80, 105 it returns 80.
     */
    private V pollInternal(long timestamp, boolean onlyIfDue) {
        V value = null;
        long minDuration = Long.MAX_VALUE;
        while (size > 0) {
            long duration = timestamp - timestamps[head];
            if (duration < 0 && (onlyIfDue || -duration >= minDuration)) {
                break;
            }
            value = removeHead();
            minDuration = duration;
        }
        return value;
    }

    private V removeHead() {
        Checks.checkState(size > 0);

        V value = elements[head];
        // Clearing the slot means the queue keeps no reference to a value it has handed out.
        elements[head] = null;
        head = (head + 1) % elements.length;
        size--;
        return value;
    }

    private void clearIfNotNewer(long timestamp) {
        if (size > 0) {
            // Slot of the newest entry, wrapping around: head 8, size 3, length 10 gives 0.
            int latestIndex = (head + size - 1) % elements.length;
            if (timestamp <= timestamps[latestIndex]) {
                clear();
            }
        }
    }

    private void grow() {
        int capacity = elements.length;
        // Grows only when every slot is used, so addLast always finds a free tail slot.
        if (size < capacity) {
            return;
        }

        int newCapacity = capacity * 2;
        long[] newTimestamps = new long[newCapacity];
        V[] newElements = newArray(newCapacity);
        // Unwraps the ring: slots head..end go first, then 0..head-1, so the oldest entry lands at
        // 0 and head resets. For example, capacity 4 and head 3 copy slot 3, then slots 0 to 2.
        int length = capacity - head;
        System.arraycopy(timestamps, head, newTimestamps, 0, length);
        System.arraycopy(elements, head, newElements, 0, length);
        if (head > 0) {
            System.arraycopy(timestamps, 0, newTimestamps, length, head);
            System.arraycopy(elements, 0, newElements, length, head);
        }
        this.timestamps = newTimestamps;
        this.elements = newElements;
        this.head = 0;
    }

    private void addLast(long timestamp, V value) {
        int tail = (head + size) % elements.length;
        timestamps[tail] = timestamp;
        elements[tail] = value;
        size++;
    }

    @SuppressWarnings("unchecked")
    private static <V> V[] newArray(int size) {
        return (V[]) new Object[size];
    }
}
