package o

interface KeyedContext {
    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each [Element] of this context.
     * @param initial the initial value of the accumulator.
     * @param operation the operation to perform on each element.
     * @return the accumulator value after the last element.
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns a context containing elements from both this context and the context.
     * If the context includes an element with the same key as in this context,
     * the element is removed from this context and only the element of the added
     * context is included.
     * @param context the context to add to this context.
     * @return the combined context.
     */
    operator fun plus(context: KeyedContext): KeyedContext =
        if (context === EmptyContext) this else context.fold<KeyedContext>(this) { acc, element ->
            val removed = acc.minus(element.key)
            // Avoids wrapping EmptyContext, keeping a single element as the plain element itself.
            if (removed === EmptyContext) element else JoinedContext(removed, element)
        }

    /**
     * Returns this context without the element stored under [key].
     */
    fun minus(key: Key<*>): KeyedContext

    /**
     * Single entry of a context, stored under its [key].
     */
    interface Element : KeyedContext {
        val key: Key<*>

        /**
         * The cast is sound only if each Key instance is used by exactly one element type.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        /**
         * A lone element folds as a one-item context.
         */
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves EmptyContext; any other key leaves the element untouched.
         */
        override fun minus(key: Key<*>): KeyedContext =
            if (this.key == key) EmptyContext else this
    }

    /**
     * Key to be used with [get][Element.get] to retrieve value of type [E] from the context.
     */
    interface Key<E : Element>

    companion object {
        @JvmField
        val EMPTY: KeyedContext = EmptyContext
    }
}
