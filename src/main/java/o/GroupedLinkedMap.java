package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map from keys to lists of values. Entries are kept in a circular linked list ordered by
 * access, and {@link #removeLast()} takes values from the least recently accessed entry first.
 * This class is not thread safe.
 */
class GroupedLinkedMap<K extends ReleasableKey, V> {
	/**
	 * Ordinary map lookup for an entry; it does not change the access order.
	 */
	private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();
	/**
	 * Sentinel with a null key. head.next is the front and head.prev is the back, where removeLast
	 * starts.
	 */
	private final LinkedEntry<K, V> head = new LinkedEntry<>();

	public void put(K key, V value) {
		LinkedEntry<K, V> entry = keyToEntry.get(key);

		if (entry == null) {
			entry = new LinkedEntry<>(key);
			// New entries go to the back, so they are drained before any entry that get has moved
			// forward.
			addLast(entry);
			keyToEntry.put(key, entry);
		} else {
			// The map keeps the key it stored first, so an equal key passed in later is released
			// here.
			key.release();
		}

		entry.add(value);
	}

	public V get(K key) {
		LinkedEntry<K, V> entry = keyToEntry.get(key);
		if (entry == null) {
			// A miss still registers an empty entry and returns null. removeLast later unlinks it
			// and releases its key.
			entry = new LinkedEntry<>(key);
			keyToEntry.put(key, entry);
		} else {
			key.release();
		}
		addFirst(entry);
		return entry.poll();
	}

	public V removeLast() {
		for (LinkedEntry<K, V> last = head.prev; !last.equals(head); last = last.prev) {
			V removed = last.poll();
			if (removed != null) {
				return removed;
			}
			// unlinkNode leaves last.prev as it was, so the loop can still step backwards after
			// this.
			unlinkNode(last);
			keyToEntry.remove(last.key);
			last.key.release();
		}

		return null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GroupedLinkedMap( ");
		boolean hadAtLeastOneItem = false;
		for (LinkedEntry<K, V> entry = head.next; !entry.equals(head); entry = entry.next) {
			hadAtLeastOneItem = true;
			sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
		}
		if (hadAtLeastOneItem) {
			// Trim trailing ", "
			sb.delete(sb.length() - 2, sb.length());
		}
		return sb.append(" )").toString();
	}

	static class LinkedEntry<K, V> {
		final K key;
		private List<V> valueList;
		/**
		 * A new entry links to itself, so calling unlinkNode on it before the first link changes
		 * nothing.
		 */
		LinkedEntry<K, V> next = this;
		LinkedEntry<K, V> prev = this;

		LinkedEntry() {
			this(null);
		}

		LinkedEntry(K key) {
			this.key = key;
		}

		public V poll() {
			final int valueSize = size();
			// Takes from the end of the list, so values for one key come back newest first.
			return valueSize > 0 ? valueList.remove(valueSize - 1) : null;
		}

		public int size() {
			return valueList != null ? valueList.size() : 0;
		}

		public void add(V value) {
			if (valueList == null) {
				valueList = new ArrayList<>();
			}
			valueList.add(value);
		}
	}

	private void addFirst(LinkedEntry<K, V> entry) {
		unlinkNode(entry);
		entry.prev = head;
		entry.next = head.next;
		linkNode(entry);
	}

	private void addLast(LinkedEntry<K, V> entry) {
		unlinkNode(entry);
		entry.prev = head.prev;
		entry.next = head;
		linkNode(entry);
	}

	/**
	 * Points the neighbours of {@code entry} back at it.
	 */
	private static <K, V> void linkNode(LinkedEntry<K, V> entry) {
		entry.next.prev = entry;
		entry.prev.next = entry;
	}

	/**
	 * Removes {@code entry} from the circularly-linked list it is a part of.
	 */
	private static <K, V> void unlinkNode(LinkedEntry<K, V> entry) {
		entry.prev.next = entry.next;
		entry.next.prev = entry.prev;
	}
}
