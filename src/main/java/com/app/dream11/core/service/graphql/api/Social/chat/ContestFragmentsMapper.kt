/*
 * Builds the Fragments part of a MatchListForGroupQuery Contest while parsing a response; map
 * hands the reader straight to Contest.Fragments.invoke and adds nothing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestFragmentsMapper : ResponseFieldMapper<Contest.Fragments> {
  public override fun map(responseReader: ResponseReader): Contest.Fragments =
      Contest.Fragments.invoke(responseReader)
}
