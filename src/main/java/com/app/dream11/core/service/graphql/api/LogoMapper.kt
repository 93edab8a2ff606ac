/*
 * Provides Logo parsing as a ResponseFieldMapper; map passes the reader unchanged to
 * OffersQuery.Logo.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LogoMapper : ResponseFieldMapper<OffersQuery.Logo> {
  override fun map(responseReader: ResponseReader): OffersQuery.Logo =
      OffersQuery.Logo.invoke(responseReader)
}
