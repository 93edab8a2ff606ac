/*
 * A singleton primitive value whose content is always the text "null", paired with a lazily
 * fetched serializer.
 */
package core

import kotlin.LazyThreadSafetyMode

public object NullValue : PrimitiveValue() {
    private val nullContent: String = "null"

    /**
     * PUBLICATION mode lets concurrent first reads each compute the value, but only one result is
     * kept.
     */
    private val serializerHolder: LazyValue<ValueSerializer<Any>> =
        LazyValues.create(LazyThreadSafetyMode.PUBLICATION) {
            NullValueSerializer.INSTANCE as ValueSerializer<Any>
        }

    @Suppress("UNCHECKED_CAST")
    public fun serializer(): ValueSerializer<NullValue> {
        return serializerHolder.value as ValueSerializer<NullValue>
    }

    override fun content(): String {
        return nullContent
    }
}
