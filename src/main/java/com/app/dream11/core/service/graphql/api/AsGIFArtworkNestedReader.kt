/*
 * Reader function that builds one OffersQuery.Artwork2 by handing the reader to Artwork2.invoke
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsGIFArtworkNestedReader : Function1<ResponseReader, OffersQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork2 = OffersQuery.Artwork2.invoke(reader)
}
