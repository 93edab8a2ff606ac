package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Lets the shared ContestTeams fragment be parsed through a reader function.
 */
internal object ContestTeamsReader : Function1<onStateChanged, ContestTeams> {
  override fun invoke(reader: onStateChanged): ContestTeams = ContestTeams.invoke(reader)
}
