package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import o.ResponseReader

// Reads each list item as a nested tour object.
internal val suggestedToursReader: (ResponseReader.ObjectReader) -> Tour2 = { reader ->
        reader.readObject(suggestedTourReader)
    }
