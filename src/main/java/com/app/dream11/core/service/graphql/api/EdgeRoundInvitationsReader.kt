package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-value wrapper around RoundInvitations.invoke, for use where a reader lambda is passed.
 */
internal object EdgeRoundInvitationsReader :
    Function1<onStateChanged, MyMatchesCarouselQuery.RoundInvitations> {
  override operator fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.RoundInvitations =
      MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
}
