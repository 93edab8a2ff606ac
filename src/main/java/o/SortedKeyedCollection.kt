/*
 * Combines an ItemCollection of keyed items with SortedKeyedSource, sharing one comparable key
 * type.
 */
package o

interface SortedKeyedCollection<K : Comparable<K>> : ItemCollection<KeyedItem<out Any, out K>>, SortedKeyedSource<K>
