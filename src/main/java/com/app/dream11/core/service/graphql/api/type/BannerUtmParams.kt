/*
 * Six optional UTM values are written under literal key strings that copy the property names,
 * underscores included. The key strings, not the properties, are what the server sees.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input BannerUtmParams: the install's UTM attribution sent with a banner request, each
 * field under the UTM key that the callers read it from. A field is written only when defined.
 */
data class BannerUtmParams(
  val utm_source: Input<String> = Input.absent(),
  val utm_campaign: Input<String> = Input.absent(),
  val utm_term: Input<String> = Input.absent(),
  val utm_medium: Input<String> = Input.absent(),
  val utm_ref: Input<Int> = Input.absent(),
  val utm_content: Input<String> = Input.absent()
) : InputType {
  /**
   * Each defined field is written in declaration order. For example, BannerUtmParams(utm_source =
   * Input.optional("app")) marshals to just {"utm_source": "app"}, because the other five stay
   * absent.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@BannerUtmParams.utm_source.defined) {
      writer.writeString("utm_source", this@BannerUtmParams.utm_source.value)
    }
    if (this@BannerUtmParams.utm_campaign.defined) {
      writer.writeString("utm_campaign", this@BannerUtmParams.utm_campaign.value)
    }
    if (this@BannerUtmParams.utm_term.defined) {
      writer.writeString("utm_term", this@BannerUtmParams.utm_term.value)
    }
    if (this@BannerUtmParams.utm_medium.defined) {
      writer.writeString("utm_medium", this@BannerUtmParams.utm_medium.value)
    }
    if (this@BannerUtmParams.utm_ref.defined) {
      // utm_ref is the only Int field, so writeInt sends it as a JSON number while the rest go out
      // as strings.
      writer.writeInt("utm_ref", this@BannerUtmParams.utm_ref.value)
    }
    if (this@BannerUtmParams.utm_content.defined) {
      writer.writeString("utm_content", this@BannerUtmParams.utm_content.value)
    }
  }
}
