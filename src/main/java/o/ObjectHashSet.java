package o;

import java.util.Arrays;
import java.util.function.ToIntFunction;

/**
 * A hash set of objects.<br>
 * Features of this hash set:<br>
 * - The value can be found by hash as well<br>
 * - Remove value by hash is supported<br>
 * - Does not support {@code null} elements<br>
 * - Does not implement {@code Map<Integer, Object>} (int auto boxing is avoided)<br>
 * - Per-bucket single-linked list is inlined (avoided object allocation for the most common case)<br>
 */
public class ObjectHashSet<E> {
	private final HashConfig<E> config;

	/**
	 * Each slot is null, a bare element, or a Node chain whose last next is a bare element rather
	 * than a Node.
	 */
	private Object[] table;
	private int size;
	/**
	 * Counts allocated Nodes, not elements; the resize threshold is compared against this.
	 */
	private int loadCount;
	/**
	 * Table length times load factor, e.g. 16 * 0.25f = 4.
	 */
	private int threshold;

	/**
	 * Creates hash set for storing objects.
	 *
	 * @param config the hash set configuration
	 */
	public ObjectHashSet(HashConfig<E> config) {
		this.config = config;
		// The capacity hint is rounded to a power of two so that hash & (length - 1) can pick a
		// bucket.
		int cap = 1 << HashSizing.capacityShift(config.capacity);
		this.table = new Object[cap];
		setThreshold(cap);
	}

	/**
	 * Number of elements in the hash set.
	 */
	public int size() {
		return this.size;
	}

	/**
	 * Adds an element to the hash set overwriting the old value if {@link HashConfig#hasher} returns the same value.
	 *
	 * @param e element to add
	 * @return the old replaced value or {@code null} if the element was added
	 */
	public E put(E e) {
		return insert(e, true);
	}

	/**
	 * Adds an element to the hash set not overwriting the old value if {@link HashConfig#hasher} returns the same value.
	 *
	 * @param e element to add
	 * @return the existing value or {@code null} if the element was added
	 */
	public E putIfAbsent(E e) {
		return insert(e, false);
	}

	/**
	 * Returns the element already stored under the same hash, or null once the new element is
	 * stored.
	 */
	private E insert(E e, boolean replace) {
		final Object[] table = this.table;
		final int hash = config.hasher.applyAsInt(e);
		final int index = hash & (table.length - 1);
		Object k = table[index];

		if (k == null) {
			table[index] = e;
			incrementSize();
			return null;
		}

		// A chain is walked node by node; each Node caches its element's hash so the hasher is not
		// called again.
		if (k.getClass() == Node.class) {
			for (Node node = (Node) k; ; ) {
				if (node.hash == hash) {
					k = node.value;
					if (replace) {
						node.value = e;
					}
					return (E) unwrap(k);
				}

				k = node.next;
				if (k.getClass() == Node.class) {
					node = (Node) k;
					continue;
				}

				// The chain tail is a bare element, so its hash has to be computed.
				k = unwrap(k);
				final int nextHash = config.hasher.applyAsInt((E) k);
				if (nextHash == hash) {
					if (replace) {
						node.next = e;
					}
					return (E) k;
				}
				// The bare tail is wrapped in a Node and the new element becomes the new bare
				// tail.
				node.next = new Node(nextHash, node.next, e);
				incrementSize();
				break;
			}
			// Only paths that allocate a Node can grow the table; filling an empty slot never
			// does.
			growIfNeeded();
			return null;
		}

		k = unwrap(k);
		final int nextHash = config.hasher.applyAsInt((E) k);
		if (nextHash == hash) {
			if (replace) {
				table[index] = e;
			}
			return (E) k;
		}
		// A second element in a slot turns the single element into a one-node chain.
		table[index] = new Node(nextHash, table[index], e);
		incrementSize();
		growIfNeeded();
		return null;
	}

	/**
	 * Find value by hash.<br>
	 * REMEMBER: the hash must be computed by the {@link HashConfig#hasher} value not the {@link Object#hashCode}.
	 *
	 * @param hash the hash value
	 * @return the value or {@code null}
	 */
	public E findByHash(int hash) {
		final Object[] table = this.table;
		Object k = table[hash & (table.length - 1)];

		if (k == null) {
			return null;

		}

		if (k.getClass() == Node.class) {
			for (Node node = (Node) k; ; ) {
				if (node.hash == hash) {
					return (E) unwrap(node.value);
				}

				k = node.next;
				if (k.getClass() != Node.class) {
					k = unwrap(k);
					final int nextHash = config.hasher.applyAsInt((E) k);
					return nextHash == hash ? (E) k : null;
				}

				node = (Node) k;
			}
		}

		k = unwrap(k);
		final int nextHash = config.hasher.applyAsInt((E) k);
		return nextHash == hash ? (E) k : null;
	}

	/**
	 * Remove element from the hash set.
	 *
	 * @param hash the hash value
	 * @return the removed element or {@code null} if value not found
	 */
	public E removeByHash(int hash) {
		final Object[] table = this.table;
		final int index = hash & (table.length - 1);
		Object k = table[index];

		if (k == null) {
			return null;

		}

		if (k.getClass() == Node.class) {
			Node prevNode = null;
			for (Node node = (Node) k; ; ) {
				if (node.hash == hash) {
					if (prevNode == null) {
						// Unlinking a Node just splices its next in, whether that is another Node
						// or the bare tail.
						table[index] = node.next;
					} else {
						prevNode.next = node.next;
					}
					decrementLoadCount();
					shrinkIfSparse();
					return (E) unwrap(node.value);
				}

				k = node.next;
				if (k.getClass() == Node.class) {
					prevNode = node;
					node = (Node) k;
					continue;
				}

				k = unwrap(k);
				final int nextHash = config.hasher.applyAsInt((E) k);
				if (nextHash == hash) {
					// the last node is replaced by its own value
					if (prevNode == null) {
						// The match is the bare tail, so the last Node collapses to its own value,
						// which becomes the new tail.
						table[index] = node.value;
					} else {
						prevNode.next = node.value;
					}
					decrementLoadCount();
					shrinkIfSparse();
					return (E) k;
				}
				return null;
			}
		}

		k = unwrap(k);
		final int nextHash = config.hasher.applyAsInt((E) k);
		if (nextHash == hash) {
			table[index] = null;
			shrinkIfSparse();
			return (E) k;
		}
		return null;
	}

	/**
	 * Clean the hash set.
	 */
	public void clear() {
		if (this.size > 0) {
			final int cap = 1 << HashSizing.capacityShift(config.capacity);
			if (this.table.length == cap) {
				Arrays.fill(this.table, null);

			} else {
				this.table = new Object[cap];
			}
			this.size = 0;
			this.loadCount = 0;
			setThreshold(cap);
		}
	}

	/**
	 * Increments the {@link #size} field.
	 */
	private void incrementSize() {
		this.size += 1;
	}

	/**
	 * Increments the {@link #loadCount} field and checks whether the table is populated enough to be resized.
	 */
	private void growIfNeeded() {
		// Called only after a Node was allocated.
		loadCount += 1;

		if (loadCount > threshold) {
			final Object[] table = this.table;
			final int oldTableSize = table.length;

			// Doubling stops at 1 << 30 so the table length stays a positive int.
			if (oldTableSize < 1 << (Integer.SIZE - 2)) {
				final int newTableSize = oldTableSize << 1;
				final int tableSizeMask = newTableSize - 1;
				final Object[] newTable = new Object[newTableSize];
				// Rebuilt from scratch because splitting a chain can drop a Node.
				int loadCount = 0;

				for (int i = 0; i < oldTableSize; i++) {
					Object k = table[i];
					if (k == null) {
						// skip

					} else if (k.getClass() == Node.class) {
						// split the chain between bucket i and bucket i + oldTableSize
						Node node = (Node) k;
						final int highIndex = i + oldTableSize;
						Node lowTail = null;
						Node lowPrev = null;
						Node highTail = null;
						Node highPrev = null;

						while (true) {
							// With the doubled mask, each entry stays in bucket i or moves to i +
							// oldTableSize, depending on the one new mask bit.
							if ((node.hash & tableSizeMask) == i) {
								if (lowTail == null) {
									newTable[i] = node;
								} else {
									lowTail.next = node;
								}
								lowPrev = lowTail;
								lowTail = node;
							} else {
								if (highTail == null) {
									newTable[highIndex] = node;
								} else {
									highTail.next = node;
								}
								highPrev = highTail;
								highTail = node;
							}
							// Every node is counted here, and one is subtracted later if a Node
							// collapses.
							loadCount += 1;
							k = node.next;
							if (k.getClass() != Node.class) {
								break;
							}
							node = (Node) k;
						}

						k = unwrap(k);

						// the last element closes its chain, the last node of the other chain is replaced by its value
						if ((config.hasher.applyAsInt((E) k) & tableSizeMask) == i) {
							if (lowTail == null) {
								newTable[i] = k;
							} else {
								lowTail.next = k;
							}
							if (highTail == null) {
								// Every node went to the tail's side, so no Node collapses and the
								// count stays.
								continue;
							}
							if (highPrev == null) {
								newTable[highIndex] = highTail.value;
							} else {
								highPrev.next = highTail.value;
							}
						} else {
							if (highTail == null) {
								newTable[highIndex] = k;
							} else {
								highTail.next = k;
							}
							if (lowTail == null) {
								continue;
							}
							if (lowPrev == null) {
								newTable[i] = lowTail.value;
							} else {
								lowPrev.next = lowTail.value;
							}
						}
						// One Node was turned into a bare element.
						loadCount -= 1;

					} else {
						// A lone element needs no split and moves to whichever bucket its hash
						// selects.
						final int hash = config.hasher.applyAsInt((E) unwrap(k));
						newTable[hash & tableSizeMask] = k;
					}
				}

				this.table = newTable;
				this.loadCount = loadCount;
				setThreshold(newTableSize);
			}
		}
	}

	/**
	 * Decrements the {@link #loadCount} field.
	 */
	private void decrementLoadCount() {
		this.loadCount -= 1;
	}

	/**
	 * Decrements the {@link #size} field and checks whether the table is populated enough to be shrunk.
	 */
	private void shrinkIfSparse() {
		// Every successful removal passes through here, which is why the size is decremented here.
		size -= 1;

		// Never shrinks below the configured capacity.
		if (size < threshold && table.length > config.capacity) {
			final Object[] table = this.table;
			final int oldTableSize = table.length;
			// Halving drops the top mask bit, so bucket i + newTableSize folds onto bucket i.
			final int newTableSize = oldTableSize >> 1;
			final Object[] newTable = new Object[newTableSize];
			int loadCount = this.loadCount;

			// halve the size
			//
			// old table       new table
			// | head hash | -> |  head hash  |
			// |    ...    |    |     ...     |
			// |    ...    |    |     ...     |
			// | tail hash |
			// |  head hash  |
			// |     ...     |
			// |     ...     |
			// |  tail hash  |
			System.arraycopy(table, 0, newTable, 0, newTableSize);
			for (int i = newTableSize; i < oldTableSize; i++) {
				final Object k = table[i];
				if (k == null) {
					// skip

				} else {
					// The upper bucket's whole content, a bare element or a chain, is appended
					// after the lower bucket's content.
					final int index = i - newTableSize;
					final Object prevK = newTable[index];
					if (prevK == null) {
						newTable[index] = k;
					} else {
						// add tail linked list to the old head linked list
						if (prevK.getClass() == Node.class) {
							// walk to the last node of the chain
							Node headBucket = (Node) prevK;
							Object tailBucket;
							for (; ; ) {
								tailBucket = headBucket.next;
								if (tailBucket.getClass() == Node.class) {
									headBucket = (Node) tailBucket;
									continue;
								}
								break;
							}
							// The lower chain's bare tail is wrapped in a new Node whose next is
							// the moved content.
							final int hash = config.hasher.applyAsInt((E) unwrap(tailBucket));
							headBucket.next = new Node(hash, tailBucket, k);
						} else {
							final int hash = config.hasher.applyAsInt((E) unwrap(prevK));
							newTable[index] = new Node(hash, prevK, k);
						}
						// Joining two buckets always allocates exactly one Node.
						loadCount += 1;
					}
				}
			}

			this.table = newTable;
			this.loadCount = loadCount;
			setThreshold(newTableSize);
		}
	}

	/**
	 * Set threshold according to the load factor.
	 */
	private void setThreshold(int newCapacity) {
		// The cast truncates, e.g. 8 * 0.25f gives 2.
		this.threshold = (int) (newCapacity * config.loadFactor);
	}

	/**
	 * value is an element; next is either another Node or the bare element that ends the chain.
	 */
	static class Node {
		final int hash;
		Object value;
		Object next;

		Node(int hash, Object value, Object next) {
			this.hash = hash;
			this.value = value;
			this.next = next;
		}
	}

	/**
	 * Hash set configuration.<br>
	 * The default value of {@link #capacity} is 16 (this is a hint, the real capacity will be computed as a power of two).<br>
	 * The default {@link #loadFactor} value is 0.25f.
	 */
	public static class HashConfig<E> {
		final ToIntFunction<? super E> hasher;
		final int capacity;
		final float loadFactor;

		/**
		 * Specifies how to store the objects.<br>
		 * The default {@link #capacity} value = 16 (this is a hint, the real capacity will be computed as a power of two).<br>
		 * The default {@link #loadFactor} value = 0.25f.
		 *
		 * @param hasher hash function needed to store the objects in inlined buckets to avoid extra allocations
		 */
		public HashConfig(ToIntFunction<? super E> hasher) {
			this(hasher, 16, 0.25f);
		}

		/**
		 * Specifies how to store the objects.<br>
		 * The default {@link #loadFactor} value = 0.25f.
		 *
		 * @param hasher   hash function needed to store the objects in inlined buckets to avoid extra allocations
		 * @param capacity the capacity hint, the real capacity will be computed as a power of two (default is 16)
		 */
		public HashConfig(ToIntFunction<? super E> hasher, int capacity) {
			this(hasher, capacity, 0.25f);
		}

		/**
		 * Specifies how to store the objects.
		 *
		 * @param hasher     hash function needed to store the objects in inlined buckets to avoid extra allocations
		 * @param capacity   the capacity hint, the real capacity will be computed as a power of two (default is 16)
		 * @param loadFactor the load factor (default is 0.25f)
		 */
		public HashConfig(ToIntFunction<? super E> hasher, int capacity, float loadFactor) {
			this.hasher = hasher;
			this.capacity = capacity;
			this.loadFactor = loadFactor;
		}
	}

	/**
	 * Returns its argument unchanged; every read from the table goes through it.
	 */
	private static Object unwrap(Object k) {
		return k;
	}

}
