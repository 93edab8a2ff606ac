/*
 * Maps a response reader to a GUserTeam.TeamPreviewArtwork and leaves all field reading to that
 * type's constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TeamPreviewArtworkMapper : ResponseFieldMapper<GUserTeam.TeamPreviewArtwork> {
  public override fun map(responseReader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork(reader = responseReader)
}
