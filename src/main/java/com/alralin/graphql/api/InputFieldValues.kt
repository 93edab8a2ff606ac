/*
 * Picks Apollo's typed writer from the value's runtime type. Int, Long and Double are checked
 * before the general Number case, so 5 goes through writeInt and 5.0 through writeDouble. Any
 * other type throws IllegalArgumentException naming the field.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

// A variable written by its value's own type, as this package's operations write their scalar
// variables: strings, numbers and booleans each through Apollo's writer for that type.

internal fun InputFieldWriter.writeValue(fieldName: String, value: Any?) {
  when (value) {
    // A null value is written as a null string field, whatever its declared type.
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
