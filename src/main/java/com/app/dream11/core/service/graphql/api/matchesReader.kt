package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import o.ResponseReader

// Reads each list item as a nested match object.
internal val matchesReader: (ResponseReader.ObjectReader) -> Match1 = { reader ->
        reader.readObject(matchReader)
    }
