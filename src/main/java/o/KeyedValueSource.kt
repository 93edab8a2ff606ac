/*
 * Interface joining an ItemSource of KeyedValue entries with a ValueHolder of one element type.
 */
package o

interface KeyedValueSource<E> : ItemSource<KeyedValue<out Any?, out E>>, ValueHolder<E> {
  class Defaults
}
