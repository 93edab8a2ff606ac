/*
 * Reader function that builds an OffersQuery.Asset by handing the given reader to Asset.invoke
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerNewHomeAssetReader : Function1<ResponseReader, OffersQuery.Asset> {
  override fun invoke(reader: ResponseReader): OffersQuery.Asset = OffersQuery.Asset.invoke(reader)
}
