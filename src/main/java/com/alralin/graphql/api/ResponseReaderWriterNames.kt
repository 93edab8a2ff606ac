package com.alralin.graphql.api

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

// Apollo's field factories, readers and writers under the names that this package's operations
// call them by; each does what the Apollo member it names does.

internal val ResponseField.Companion.InstrumentAction: ResponseField.Companion
  get() = this

internal fun ResponseReader.valueOf(field: ResponseField): String? = readString(field)

internal fun ResponseReader.`$values`(field: ResponseField): Double? = readDouble(field)

internal fun ResponseWriter.writeValue(field: ResponseField, value: String?) = writeString(field, value)
