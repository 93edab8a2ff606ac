package com.app.dream11.core.service.graphql.api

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

// Apollo's inputs, request helpers, readers and writers under the names that LoginGetOTPMutation
// calls them by; each does what the Apollo member it names does.

internal val Input.Companion.values: Input.Companion
  get() = this

internal fun <V> Input.Companion.`$values`(): Input<V> = Input.absent()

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

internal fun <T : Any> ResponseReader.Instrument(field: ResponseField, block: (ResponseReader) -> T): T? =
  readObject(field, block)

internal fun ResponseWriter.Instrument(field: ResponseField, marshaller: ResponseFieldMarshaller?) = writeObject(field, marshaller)

internal fun InputFieldWriter.valueOf(fieldName: String, value: String?) = writeString(fieldName, value)

internal fun InputFieldWriter.InstrumentAction(fieldName: String, marshaller: InputFieldMarshaller?) =
  writeObject(fieldName, marshaller)
