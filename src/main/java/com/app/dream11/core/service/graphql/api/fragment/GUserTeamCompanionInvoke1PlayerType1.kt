package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through the nested reader.
internal object GUserTeamCompanionInvoke1PlayerType1 : Function1<ResponseReader.ListItemReader,
        PlayerType> {
    /**
     * Each list element is read as an object and handed to the PlayerType parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): PlayerType =
            reader.readObject(GUserTeamCompanionInvoke1PlayerType11)
}
