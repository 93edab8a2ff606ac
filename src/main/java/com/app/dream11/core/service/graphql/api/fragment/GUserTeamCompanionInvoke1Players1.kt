package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Player
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through the nested reader.
internal object GUserTeamCompanionInvoke1Players1 : Function1<ResponseReader.ListItemReader,
        Player> {
    /**
     * Each list element is read as an object and handed to the Player parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Player =
            reader.readObject(GUserTeamCompanionInvoke1Players11)
}
