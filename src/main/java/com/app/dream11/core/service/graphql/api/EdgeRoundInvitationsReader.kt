/*
 * A stateless singleton function that reads RoundInvitations from a ResponseReader, leaving all
 * field-level decoding to RoundInvitations.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeRoundInvitationsReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.RoundInvitations> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations =
      MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
}
