/*
 * Exposes the ContestTeams fragment's invoke as a function value, so a ResponseReader yields a
 * typed ContestTeams result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestTeamsReader : Function1<ResponseReader, ContestTeams> {
  override fun invoke(reader: ResponseReader): ContestTeams = ContestTeams.invoke(reader)
}
