/*
 * Builds a Logo from the current response object by delegating to OffersQuery.Logo.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CompanyLogoReader : ((ResponseReader) -> OffersQuery.Logo) {
  override fun invoke(reader: ResponseReader): OffersQuery.Logo = OffersQuery.Logo.invoke(reader)
}
