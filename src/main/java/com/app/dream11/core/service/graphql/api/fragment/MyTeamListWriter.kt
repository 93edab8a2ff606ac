package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

/**
 * A null list writes nothing; otherwise each team's marshaller is written in list order.
 */
private val MyTeamListWriter:
    (List<ContestItem.MyTeam>?, `ComponentActivity$2$2`.ListItemWriter) -> Unit =
    { list, listItemWriter ->
      list?.forEach { item -> listItemWriter.InstrumentAction(item.marshaller()) }
    }
