package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamPreviewArtwork
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through the nested reader.
internal object GUserTeamCompanionInvoke1TeamPreviewArtwork1 : Function1<ResponseReader.ListItemReader,
        TeamPreviewArtwork> {
    /**
     * Unwraps the list item by handing the nested object reader to the TeamPreviewArtwork parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): TeamPreviewArtwork =
            reader.readObject(GUserTeamCompanionInvoke1TeamPreviewArtwork11)
}
