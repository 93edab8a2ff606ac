/*
 * Implements onLaunch by building a PromotionalMatchesQuery.Data from the onStateChanged reader
 * that map receives.
 */
package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

class DataMapper : onLaunch<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Data = PromotionalMatchesQuery.Data(responseReader)
}
