package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerRole
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through the nested reader.
internal object GUserTeamCompanionInvoke1PlayerRoles1 : Function1<ResponseReader.ListItemReader,
        PlayerRole> {
    /**
     * Each list element is read as an object and passed to the PlayerRole parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): PlayerRole =
            reader.readObject(GUserTeamCompanionInvoke1PlayerRoles11)
}
