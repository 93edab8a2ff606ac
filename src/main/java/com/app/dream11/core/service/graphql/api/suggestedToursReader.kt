package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item as a nested tour object.
internal val suggestedToursReader: (ResponseReader.ListItemReader) -> Tour2 = { reader ->
        reader.readObject(suggestedTourReader)
    }
