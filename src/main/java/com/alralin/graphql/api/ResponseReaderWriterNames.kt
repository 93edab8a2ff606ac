package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

// Apollo's field factories, inputs, readers, writers and request helpers under the names that this
// package's operations call them by; each does what the Apollo member it names does.

internal val ResponseField.Companion.InstrumentAction: ResponseField.Companion
  get() = this

internal fun ResponseField.Companion.values(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forInt(responseName, fieldName, arguments, optional, conditions)

internal val Input.Companion.values: Input.Companion
  get() = this

internal fun <V> Input.Companion.`$values`(): Input<V> = absent()

internal val <V> Input<V>.values: Boolean
  get() = defined

internal val <V> Input<V>.values_4: Boolean
  get() = defined

internal val <V> Input<V>.`$values`: V?
  get() = value

internal val ScalarTypeAdapters.Companion.`$values`: ScalarTypeAdapters
  get() = ScalarTypeAdapters.DEFAULT

internal fun <D : Operation.Data, W, V : Operation.Variables> SimpleOperationResponseParser.`$values`(
  source: BufferedSource,
  operation: Operation<D, W, V>,
  scalarTypeAdapters: ScalarTypeAdapters
): Response<W> = SimpleOperationResponseParser.parse(source, operation, scalarTypeAdapters)

internal fun OperationRequestBodyComposer.`$values`(
  operation: Operation<*, *, *>,
  autoPersistQueries: Boolean,
  withQueryDocument: Boolean,
  scalarTypeAdapters: ScalarTypeAdapters
): ByteString = OperationRequestBodyComposer.compose(operation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

internal fun QueryDocumentMinifier.valueOf(queryDocument: String): String = QueryDocumentMinifier.minify(queryDocument)

internal fun Buffer.Instrument(byteString: ByteString): Buffer = write(byteString)

internal fun ResponseReader.valueOf(field: ResponseField): String? = readString(field)

internal fun <T : Any> ResponseReader.valueOf(field: ResponseField, block: (ResponseReader.ListItemReader) -> T): List<T?>? =
  readList(field, block)

internal fun ResponseReader.values(field: ResponseField): Int? = readInt(field)

internal fun ResponseReader.`$values`(field: ResponseField): Double? = readDouble(field)

internal fun ResponseReader.Instrument(field: ResponseField): Boolean? = readBoolean(field)

internal fun <T : Any> ResponseReader.Instrument(field: ResponseField, block: (ResponseReader) -> T): T? =
  readObject(field, block)

internal fun ResponseWriter.writeValue(field: ResponseField, value: String?) = writeString(field, value)

internal fun ResponseWriter.InstrumentAction(field: ResponseField, value: String?) = writeString(field, value)

internal fun ResponseWriter.Instrument(field: ResponseField, marshaller: ResponseFieldMarshaller?) = writeObject(field, marshaller)

internal fun ResponseWriter.Instrument(field: ResponseField, value: Double?) = writeDouble(field, value)

internal fun <T> ResponseWriter.Instrument(
  field: ResponseField,
  values: List<T>?,
  block: (List<T>?, ResponseWriter.ListItemWriter) -> Unit
) = writeList(field, values, block)

internal fun ResponseWriter.valueOf(field: ResponseField, value: Boolean?) = writeBoolean(field, value)

internal fun ResponseWriter.values(field: ResponseField, value: Int?) = writeInt(field, value)

internal fun InputFieldWriter.valueOf(fieldName: String, value: String?) = writeString(fieldName, value)

internal fun InputFieldWriter.valueOf(fieldName: String, value: Double?) = writeDouble(fieldName, value)

internal fun InputFieldWriter.InstrumentAction(fieldName: String, marshaller: InputFieldMarshaller?) =
  writeObject(fieldName, marshaller)

internal typealias `ComponentActivity$1` = QueryDocumentMinifier

internal typealias `ComponentActivity$2` = OperationRequestBodyComposer

internal typealias `ComponentActivity$2$1` = ResponseFieldMarshaller

internal typealias `ComponentActivity$2$2` = ResponseWriter

internal fun <T : Any> ResponseReader.ListItemReader.readValue(block: (ResponseReader) -> T): T = readObject(block)

internal fun ResponseWriter.ListItemWriter.writeItem(marshaller: ResponseFieldMarshaller?) = writeObject(marshaller)
