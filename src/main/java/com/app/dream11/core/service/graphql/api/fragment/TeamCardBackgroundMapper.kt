/*
 * Maps a response reader to a GUserTeam.TeamCardBackground and leaves all field reading to that
 * type's constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TeamCardBackgroundMapper : ResponseFieldMapper<GUserTeam.TeamCardBackground> {
  public override fun map(responseReader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground(reader = responseReader)
}
