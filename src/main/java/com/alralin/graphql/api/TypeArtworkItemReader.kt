package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import o.ResponseReader

/**
 * Builds one Artwork from an object reader; Artwork.invoke handles all field reading.
 */
object TypeArtworkItemReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork = PaymentSectionsQuery.Artwork.invoke(reader)
}
