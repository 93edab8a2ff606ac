/*
 * Each property wraps its value in Apollo's Input and defaults to absent. marshaller() hands
 * Apollo a callback that writes the fields when the request variables are built.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input AppInfoRequest: the install that a login or verification request comes from. A
 * field is written only when it is defined.
 */
data class AppInfoRequest(
  val appId: Input<String> = Input.absent(),
  val appsFlyerChannelName: Input<String> = Input.absent(),
  val appsFlyerId: Input<String> = Input.absent(),
  val isNewInstall: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * Fields are checked one by one, so absent ones are left out of the JSON object, while a defined
   * null is sent as an explicit null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@AppInfoRequest.appId.defined) {
      writer.writeString("appId", this@AppInfoRequest.appId.value)
    }
    if (this@AppInfoRequest.appsFlyerChannelName.defined) {
      writer.writeString("appsFlyerChannelName", this@AppInfoRequest.appsFlyerChannelName.value)
    }
    if (this@AppInfoRequest.appsFlyerId.defined) {
      writer.writeString("appsFlyerId", this@AppInfoRequest.appsFlyerId.value)
    }
    if (this@AppInfoRequest.isNewInstall.defined) {
      // writeBoolean keeps isNewInstall a JSON boolean rather than a string.
      writer.writeBoolean("isNewInstall", this@AppInfoRequest.isNewInstall.value)
    }
  }
}
