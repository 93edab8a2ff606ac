package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item as a nested match object.
internal val matchesReader: (ResponseReader.ListItemReader) -> Match1 = { reader ->
        reader.readObject(matchReader)
    }
