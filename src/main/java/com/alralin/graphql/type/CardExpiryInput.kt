/*
 * Serializes a card expiry input object through an InputFieldMarshaller, sending each field as a
 * GraphQL string.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input CardExpiryInput: a card's expiry year and month, both as text.
 */
data class CardExpiryInput(
  val year: String,
  val month: String
) : InputType {
  /**
   * Always writes both keys, year then month, exactly as the strings given.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("year", this@CardExpiryInput.year)
    writer.writeString("month", this@CardExpiryInput.month)
  }
}
