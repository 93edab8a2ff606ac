package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

// Apollo's request helpers, readers and writers under the names that this package's operations
// (FollowMutation) call them by; each does what the Apollo member it names does.

internal val ScalarTypeAdapters.Companion.`$values`: ScalarTypeAdapters
  get() = ScalarTypeAdapters.DEFAULT

internal val ResponseFieldMarshaller.Companion.Instrument: ResponseFieldMarshaller.Companion
  get() = this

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

internal fun <T : Any> ResponseReader.Instrument(field: ResponseField, block: (ResponseReader) -> T): T? =
  readObject(field, block)

internal fun ResponseWriter.InstrumentAction(field: ResponseField, value: String?) = writeString(field, value)

internal fun ResponseWriter.Instrument(field: ResponseField, marshaller: ResponseFieldMarshaller?) = writeObject(field, marshaller)

internal fun InputFieldWriter.valueOf(fieldName: String, value: String?) = writeString(fieldName, value)
