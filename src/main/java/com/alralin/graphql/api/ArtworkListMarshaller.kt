/*
 * Writes a list of saved-card artworks into an Apollo list item writer, one marshalled object per
 * element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ArtworkListMarshaller : (List<GetSavedCardDetailQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all.
        list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
    }
}
