/*
 * Reads one list element as a Logo by passing CompanyLogoReader to the list item reader's
 * readObject call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CompanyLogoObjectReader : ((ResponseReader.ListItemReader) -> OffersQuery.Logo) {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Logo =
      reader.readObject(CompanyLogoReader)
}
