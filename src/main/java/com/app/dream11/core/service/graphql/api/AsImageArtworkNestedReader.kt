/*
 * Reader function that builds one OffersQuery.Artwork1 by handing the reader to Artwork1.invoke
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsImageArtworkNestedReader : Function1<ResponseReader, OffersQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork1 = OffersQuery.Artwork1.invoke(reader)
}
