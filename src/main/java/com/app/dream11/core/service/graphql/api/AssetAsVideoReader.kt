/*
 * Reader function that builds an OffersQuery.AsVideo by handing the given reader to
 * AsVideo.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssetAsVideoReader : Function1<ResponseReader, OffersQuery.AsVideo> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(reader)
}
