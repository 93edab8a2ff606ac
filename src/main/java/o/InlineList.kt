/*
 * Appends to a compact list value: empty becomes one bare element, and one element becomes a
 * four-slot ArrayList.
 */
package o

// Holds nothing, a single element as is, or several elements in an ArrayList
@JvmInline
value class InlineList<E>(private val holder: Any? = null) {
    fun Instrument(element: E): InlineList<E> {
        // When this check is on, List elements are rejected, because an ArrayList stored alone
        // would later be taken for the holder.
        if (`ObservableFloat$1`.valueOf() && element is List<*>) {
            throw AssertionError()
        }
        val result: InlineList<E> = when (holder) {
            null -> InlineList(element)
            is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (holder as ArrayList<E>).add(element)
                InlineList(holder)
            }

            else -> {
                val list = ArrayList<Any?>(4)
                list.add(holder)
                list.add(element)
                InlineList(list)
            }
        }
        return result
    }
}
