/*
 * Adapts RoundInvitations.invoke to ResponseFieldMapper for a nested field; the mapper adds no
 * logic, so parsing rules live in invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundInvitationsMapper : ResponseFieldMapper<MyMatchesCarouselQuery.RoundInvitations> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations = MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
}
