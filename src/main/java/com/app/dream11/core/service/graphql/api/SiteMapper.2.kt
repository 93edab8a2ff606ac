/*
 * Maps a response reader to an OffersQuery.Site by forwarding it to Site.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class SiteMapper : ResponseFieldMapper<OffersQuery.Site> {
  override fun map(responseReader: ResponseReader): OffersQuery.Site =
      OffersQuery.Site.invoke(responseReader)
}
