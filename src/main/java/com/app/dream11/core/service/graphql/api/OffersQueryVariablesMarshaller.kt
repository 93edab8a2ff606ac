/*
 * Writes an OffersQuery's variables as GraphQL input fields. The slug is written every time. The
 * four optional inputs are written only when their wrappers are marked defined, so an unset input
 * is left out of the request rather than sent as null.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter
import com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter

class OffersQueryVariablesMarshaller(
  private val query: OffersQuery
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // A defined input that holds null is still written, and goes out as an explicit null.
    if(query.bannerSize.defined) {
      writer.writeString("bannerSize", (query.bannerSize.value as Size?)?.rawValue)
    }
    if(query.types.defined) {
      // Each enum value is sent as its raw string, in list order. A null list reaches writeList as
      // null.
      writer.writeList("types", (query.types.value as List<FeedBannerType>?)?.let { it ->
        object : ListWriter {
          public override fun write(listItemWriter: ListItemWriter) {
            it.forEach { listItemWriter.writeString(it.rawValue) }
          }
        }
      })
    }
    if(query.utmParams.defined) {
      writer.writeObject("utmParams", (query.utmParams.value as BannerUtmParams?)?.marshaller())
    }
    if(query.shouldCallPromotionalBanner.defined) {
      writer.writeBoolean("shouldCallPromotionalBanner", query.shouldCallPromotionalBanner.value as Boolean?)
    }
  }
}
