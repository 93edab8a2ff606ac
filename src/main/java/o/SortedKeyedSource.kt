/*
 * Combines an ItemSource of keyed items with a KeySource, both bound to one comparable key type.
 */
package o

interface SortedKeyedSource<K : Comparable<K>> : ItemSource<KeyedItem<out Any, out K>>, KeySource<K>
