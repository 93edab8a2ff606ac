/*
 * Writes each artwork in a possibly null list through the list writer, using that artwork's own
 * marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ArtworkListWriter : (List<CardBinEligibilityQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<CardBinEligibilityQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
