/*
 * Writes each Match1 as an object through its own marshaller. A null list writes no items, and a
 * null item writes a null object.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import com.apollographql.apollo.api.internal.ResponseWriter

internal val matchListMarshaller: (List<Match1?>?, ResponseWriter.ListItemWriter) -> Unit = { list, listItemWriter ->
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
