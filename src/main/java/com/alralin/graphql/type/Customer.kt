/*
 * Serializes the Customer input object field by field, with each Input wrapper deciding whether
 * its optional key appears.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input Customer: the payer that an order or payment call is made for. Only the id is
 * required; phone, email and meta are sent only when defined.
 */
data class Customer(
  val id: String,
  val phone: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val meta: Input<out Any> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("id", this@Customer.id)
    // Input.absent() has defined false, so an unset field is left out of the request entirely
    // instead of being sent as null.
    if (this@Customer.phone.defined) {
      writer.writeString("phone", this@Customer.phone.value)
    }
    if (this@Customer.email.defined) {
      writer.writeString("email", this@Customer.email.value)
    }
    if (this@Customer.meta.defined) {
      // meta goes through writeCustom with JSONOBJECT and relies on the adapter registered for
      // that scalar to turn the value into JSON.
      writer.writeCustom("meta", CustomType.JSONOBJECT, this@Customer.meta.value)
    }
  }
}
