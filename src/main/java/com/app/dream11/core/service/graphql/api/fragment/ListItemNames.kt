package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

// Apollo's list item reader and writer under the names that this package's fragments call them
// by; each does what the Apollo member it names does.

internal fun <T : Any> ResponseReader.ListItemReader.valueOf(block: (ResponseReader) -> T): T = readObject(block)

internal fun ResponseWriter.ListItemWriter.InstrumentAction(marshaller: ResponseFieldMarshaller?) = writeObject(marshaller)

internal fun <T : Any> ResponseReader.ListItemReader.readObject(block: (ResponseReader) -> T?): T? =
  readObject<T> { block(it)!! }
