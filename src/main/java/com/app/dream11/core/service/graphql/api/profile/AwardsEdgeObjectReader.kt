/*
 * Reads one list element as a nested object by handing it to AwardsEdgeReader, which yields a
 * single Edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeObjectReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Edge
      = reader.readObject(AwardsEdgeReader)
}
