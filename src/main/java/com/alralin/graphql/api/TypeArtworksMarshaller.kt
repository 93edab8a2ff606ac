/*
 * Writes a nullable list of artworks into a response list, with each Artwork as a nested object
 * through its own marshaller. A null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TypeArtworksMarshaller : (List<PaymentSectionsQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<PaymentSectionsQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
