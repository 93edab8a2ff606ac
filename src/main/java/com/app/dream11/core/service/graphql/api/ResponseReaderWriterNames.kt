package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

// Apollo's readers and writers under the names that OffersQuery's Logo and
// MetaData call them by; each does what the Apollo member it names does.

internal fun ResponseReader.valueOf(field: ResponseField): String? = readString(field)

internal fun ResponseReader.values(field: ResponseField): Int? = readInt(field)

internal fun <T : Any> ResponseReader.`$values`(field: ResponseField, block: (ResponseReader) -> T): T? =
  readFragment(field, block)

internal fun ResponseWriter.InstrumentAction(field: ResponseField, value: String?) = writeString(field, value)

internal fun ResponseWriter.InstrumentAction(marshaller: ResponseFieldMarshaller?) = writeFragment(marshaller)

internal fun ResponseWriter.values(field: ResponseField, value: Int?) = writeInt(field, value)

internal typealias `ComponentActivity$2$1` = ResponseFieldMarshaller

internal val <V> com.apollographql.apollo.api.Input<V>.isPresent: Boolean
  get() = defined

internal fun ResponseWriter.ListItemWriter.InstrumentAction(marshaller: ResponseFieldMarshaller?) = writeObject(marshaller)

internal fun <T : Any> ResponseReader.ListItemReader.valueOf(block: (ResponseReader) -> T): T = readObject(block)

internal fun com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter.valueOf(value: Int?) = writeInt(value)

// A variable written by its value's own type: strings, numbers and booleans each through Apollo's
// writer for that type.
internal fun com.apollographql.apollo.api.internal.InputFieldWriter.writeValue(fieldName: String, value: Any?) {
  when (value) {
    null -> writeString(fieldName, null)
    is String -> writeString(fieldName, value)
    is Int -> writeInt(fieldName, value)
    is Long -> writeLong(fieldName, value)
    is Double -> writeDouble(fieldName, value)
    is Number -> writeNumber(fieldName, value)
    is Boolean -> writeBoolean(fieldName, value)
    else -> throw IllegalArgumentException("Unsupported variable type for $fieldName: ${value::class.java}")
  }
}

// The names ShmeUpcomingMatchesQuery's nested types call Apollo's readers and writers by: a number
// read for a field that is narrowed by the caller, the custom-type writer, and the list reader and
// writer.
internal fun ResponseReader.readNumber(field: ResponseField): Number? = readDouble(field)

internal fun ResponseWriter.writeCustomType(field: ResponseField.CustomTypeField, value: Any?) = writeCustom(field, value)

internal fun <T> ResponseWriter.Instrument(
  field: ResponseField,
  values: List<T>?,
  block: (List<T>?, ResponseWriter.ListItemWriter) -> Unit
) = writeList(field, values, block)

internal fun <T : Any> ResponseReader.valueOf(field: ResponseField, block: (ResponseReader.ListItemReader) -> T): List<T?>? =
  readList(field, block)

internal fun ResponseReader.`$values`(field: ResponseField): Number? = readDouble(field)
