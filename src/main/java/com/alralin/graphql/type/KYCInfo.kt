/*
 * Serializes the KYCInfo input object; every field is non-null, so all four keys are always sent.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input KYCInfo: the identity details sent when a wallet is validated with KYC.
 */
data class KYCInfo(
  val first_name: String,
  val last_name: String,
  val pan: String,
  val dob: String
) : InputType {
  /**
   * Keys are the snake_case property names, and the values go out unchanged.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("first_name", this@KYCInfo.first_name)
    writer.writeString("last_name", this@KYCInfo.last_name)
    writer.writeString("pan", this@KYCInfo.pan)
    writer.writeString("dob", this@KYCInfo.dob)
  }
}
