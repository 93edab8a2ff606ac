package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates to TeamCardBackground's reader constructor, so field parsing stays inside that class.
 */
class TeamCardBackgroundMapper : ResponseFieldMapper<GUserTeam.TeamCardBackground> {
  public override fun map(responseReader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground(reader = responseReader)
}
