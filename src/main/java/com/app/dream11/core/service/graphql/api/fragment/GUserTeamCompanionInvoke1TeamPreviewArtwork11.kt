/*
 * Stateless Function1 that GUserTeamCompanionInvoke1TeamPreviewArtwork1 passes to readObject, so
 * each list item's nested reader is parsed by GUserTeam.TeamPreviewArtwork.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamPreviewArtwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1TeamPreviewArtwork11 : Function1<ResponseReader,
        TeamPreviewArtwork> {
    override fun invoke(reader: ResponseReader): TeamPreviewArtwork =
            GUserTeam.TeamPreviewArtwork.invoke(reader)
}
