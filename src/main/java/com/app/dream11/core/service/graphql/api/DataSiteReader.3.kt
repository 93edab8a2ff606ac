/*
 * Function object that turns an onStateChanged reader into a Site by calling Site.invoke on it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Site
import o.onStateChanged

internal object DataSiteReader : (onStateChanged) -> Site {
  override fun invoke(reader: onStateChanged): Site = Site.invoke(reader)
}
