/*
 * Builds a Site from the current response object via OffersQuery.Site.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object DataSiteReader : ((ResponseReader) -> OffersQuery.Site) {
  override fun invoke(reader: ResponseReader): OffersQuery.Site = OffersQuery.Site.invoke(reader)
}
