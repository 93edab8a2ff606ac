/*
 * Provides a ListWriter that writes each Int of the given excluded suggested-tour id list as an
 * int item, in list order. An empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class ExcludedTourIdsSuggestedWriter(
    private val excludedTourIdsForSuggestedTourMatches: List<Int>,
) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        excludedTourIdsForSuggestedTourMatches.forEach { excludedTourIdsForSuggestedTourMatchesItem ->
            listItemWriter.writeInt(excludedTourIdsForSuggestedTourMatchesItem)
        }
    }
}
