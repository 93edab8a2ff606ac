/*
 * Serializes the CustomerInfo input object; unlike Customer it has no meta field, so it writes
 * only strings.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input CustomerInfo: the payer of a UPI collect order (createUPICollectOrder takes it where
 * the other order calls take Customer). Only the id is required; phone and email are sent only when
 * defined.
 */
data class CustomerInfo(
  val id: String,
  val phone: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent()
) : InputType {
  /**
   * For example CustomerInfo("c1") writes only id, because phone and email default to
   * Input.absent().
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("id", this@CustomerInfo.id)
    // The defined checks keep unset keys out of the request rather than sending them as null.
    if (this@CustomerInfo.phone.defined) {
      writer.writeString("phone", this@CustomerInfo.phone.value)
    }
    if (this@CustomerInfo.email.defined) {
      writer.writeString("email", this@CustomerInfo.email.value)
    }
  }
}
