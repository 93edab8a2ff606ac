/*
 * Builds one Artwork from a response reader by delegating to Artwork's invoke factory, wrapped as
 * a function object.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object TypeArtworkItemReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork = PaymentSectionsQuery.Artwork.invoke(reader)
}
