/*
 * Helpers that choose the Apollo writer call from a value's runtime type, and that read number
 * fields as Double.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

// A variable written by its value's own type: strings, numbers and booleans each through Apollo's
// writer for that type.
internal fun com.apollographql.apollo.api.internal.InputFieldWriter.writeValue(fieldName: String, value: Any?) {
  // Int, Long and Double are matched before Number, so only other numbers such as Float reach
  // writeNumber; any other type, a list for example, throws.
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

// A number read for a field that ShmeUpcomingMatchesQuery's nested types narrow themselves.
internal fun ResponseReader.readNumber(field: ResponseField): Number? = readDouble(field)
