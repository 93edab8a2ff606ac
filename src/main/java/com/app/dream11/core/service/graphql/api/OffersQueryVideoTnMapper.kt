/*
 * Gives Apollo a mapper that builds an OffersQuery.VideoTn from a ResponseReader by handing the
 * reader to VideoTn's invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryVideoTnMapper : ResponseFieldMapper<OffersQuery.VideoTn> {
  public override fun map(responseReader: ResponseReader): OffersQuery.VideoTn = OffersQuery.VideoTn.invoke(responseReader)
}
