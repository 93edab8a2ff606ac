/*
 * Builds an Edge by passing the response reader straight to the Edge companion's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeReader : Function1<ResponseReader, MiniProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.Companion.invoke(reader)
}
