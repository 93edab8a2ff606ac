/*
 * Exposes Flag.invoke as a stateless Function1 taking the o.ResponseReader type.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object SquadFlagReader : Function1<ResponseReader, MyMatchesCarouselQuery.Flag> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Flag = MyMatchesCarouselQuery.Flag.invoke(reader)
}
