package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest
import o.ResponseMapper
import o.ResponseReader

class ContestFragmentsMapper : ResponseMapper<Contest.Fragments> {
  /**
   * Builds only the fragment part of a Contest; parsing rules live in Contest.Fragments.invoke.
   */
  public override fun map(responseReader: ResponseReader): Contest.Fragments =
      Contest.Fragments.invoke(responseReader)
}
