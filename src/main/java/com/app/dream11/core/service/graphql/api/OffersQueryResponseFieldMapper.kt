/*
 * Gives Apollo a mapper that builds OffersQuery.Data from a ResponseReader by handing the reader
 * to Data's invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryResponseFieldMapper : ResponseFieldMapper<OffersQuery.Data> {
  public override fun map(responseReader: ResponseReader): OffersQuery.Data = OffersQuery.Data.invoke(responseReader)
}
