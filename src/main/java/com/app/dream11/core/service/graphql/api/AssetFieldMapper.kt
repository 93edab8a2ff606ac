/*
 * Lets Apollo map a response into OffersQuery.Asset by passing the reader directly to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AssetFieldMapper : ResponseFieldMapper<OffersQuery.Asset> {
  override fun map(responseReader: ResponseReader): OffersQuery.Asset = OffersQuery.Asset.invoke(responseReader)
}
