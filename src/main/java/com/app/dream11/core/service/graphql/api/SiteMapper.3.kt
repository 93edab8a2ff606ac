/*
 * Implements onLaunch by constructing a PromotionalMatchesQuery.Site from the onStateChanged
 * reader given to map.
 */
package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

class SiteMapper : onLaunch<PromotionalMatchesQuery.Site> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Site = PromotionalMatchesQuery.Site(responseReader)
}
