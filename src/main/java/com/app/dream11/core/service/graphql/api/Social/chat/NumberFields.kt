/*
 * Extensions that read any GraphQL number as a Double, and write it back as an Int, a Long or a
 * Double according to its runtime type.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseReader

// Number fields as this package's operations read and write them: any GraphQL number, which the
// callers narrow with toInt() or toDouble().

internal fun ResponseReader.readNumber(field: ResponseField): Number? = readDouble(field)

internal fun ResponseWriter.writeNumber(field: ResponseField, value: Number?) {
  // A Float of 1.5f and a null both fall to writeDouble, as 1.5 and as null.
  when (value) {
    is Int -> writeInt(field, value)
    is Long -> writeLong(field, value)
    else -> writeDouble(field, value?.toDouble())
  }
}
