/*
 * Builds a Squad for the o.ResponseMapper interface by delegating all reading to Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

class SquadMapper : ResponseMapper<MyMatchesCarouselQuery.Squad> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Squad = MyMatchesCarouselQuery.Squad.invoke(responseReader)
}
