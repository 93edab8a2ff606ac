/*
 * Reader function that builds an OffersQuery.AsImage by handing the given reader to
 * AsImage.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssetAsImageReader : Function1<ResponseReader, OffersQuery.AsImage> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsImage = OffersQuery.AsImage.invoke(reader)
}
