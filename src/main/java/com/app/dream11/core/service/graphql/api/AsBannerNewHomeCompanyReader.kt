package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsBannerNewHomeCompanyReader : Function1<onStateChanged, OffersQuery.Company> {
  /**
   * Reads the nested company object of a new home banner.
   */
  override fun invoke(reader: onStateChanged): OffersQuery.Company = OffersQuery.Company.invoke(reader)
}
