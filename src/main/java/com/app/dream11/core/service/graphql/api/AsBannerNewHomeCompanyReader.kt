/*
 * Reader function that builds an OffersQuery.Company by handing the given reader to Company.invoke
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerNewHomeCompanyReader : Function1<ResponseReader, OffersQuery.Company> {
  override fun invoke(reader: ResponseReader): OffersQuery.Company = OffersQuery.Company.invoke(reader)
}
