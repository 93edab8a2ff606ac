package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the filter field as a nested object.
internal object SiteFilterFieldReader : Function1<ResponseReader.ListItemReader, Filter?> {
  /**
   * A null list item yields null; otherwise the item is parsed by SiteFilterObjectReader.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): Filter? = reader.readObject(SiteFilterObjectReader) as Filter?
}
