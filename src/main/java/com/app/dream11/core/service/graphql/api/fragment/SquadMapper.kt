/*
 * Maps a response reader to a GUserTeam.Squad and leaves all field reading to the Squad
 * constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadMapper : ResponseFieldMapper<GUserTeam.Squad> {
  public override fun map(responseReader: ResponseReader): GUserTeam.Squad =
      GUserTeam.Squad(reader = responseReader)
}
