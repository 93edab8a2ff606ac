/*
 * Builds the UTM input object for a GraphQL request: each of the seven fields is an Apollo Input
 * that is absent by default, and marshaller writes the defined ones in declaration order. A caller
 * sets a field by passing Input.fromNullable or Input.optional, and an instance built with only
 * defaults writes an empty object.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input UTMParamsRequest: the install attribution sent with a login. A field is written
 * only when it is defined, so an absent one is left out of the request.
 */
data class UTMParamsRequest(
  val source: Input<String> = Input.absent(),
  val medium: Input<String> = Input.absent(),
  val term: Input<String> = Input.absent(),
  val content: Input<String> = Input.absent(),
  val campaign: Input<String> = Input.absent(),
  val retarget: Input<String> = Input.absent(),
  val retargetContent: Input<String> = Input.absent()
) : InputType {
  /**
   * Example: UTMParamsRequest(source = Input.fromNullable("x")) writes only "source": "x". A
   * defined Input that holds null is written as an explicit null, which the server can tell apart
   * from a field left out.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@UTMParamsRequest.source.defined) {
      writer.writeString("source", this@UTMParamsRequest.source.value)
    }
    if (this@UTMParamsRequest.medium.defined) {
      writer.writeString("medium", this@UTMParamsRequest.medium.value)
    }
    if (this@UTMParamsRequest.term.defined) {
      writer.writeString("term", this@UTMParamsRequest.term.value)
    }
    if (this@UTMParamsRequest.content.defined) {
      writer.writeString("content", this@UTMParamsRequest.content.value)
    }
    if (this@UTMParamsRequest.campaign.defined) {
      writer.writeString("campaign", this@UTMParamsRequest.campaign.value)
    }
    if (this@UTMParamsRequest.retarget.defined) {
      writer.writeString("retarget", this@UTMParamsRequest.retarget.value)
    }
    if (this@UTMParamsRequest.retargetContent.defined) {
      writer.writeString("retargetContent", this@UTMParamsRequest.retargetContent.value)
    }
  }
}
