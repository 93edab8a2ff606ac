/*
 * Reader function that builds an OffersQuery.AsGIF by handing the reader to AsGIF.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssetAsGIFReader : Function1<ResponseReader, OffersQuery.AsGIF> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(reader)
}
