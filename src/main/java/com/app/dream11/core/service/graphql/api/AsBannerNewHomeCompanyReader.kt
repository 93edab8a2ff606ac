package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object AsBannerNewHomeCompanyReader : Function1<onStateChanged, OffersQuery.Company> {
  /**
   * Reads the nested company object of a new home banner.
   */
  override fun invoke(reader: onStateChanged): OffersQuery.Company = OffersQuery.Company.invoke(reader)
}
