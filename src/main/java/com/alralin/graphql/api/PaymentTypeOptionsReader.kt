/*
 * Reads each element of an options list as a nested object and passes its fields to
 * PaymentTypeOptionItemReader to build an Option.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object PaymentTypeOptionsReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Option> {
    override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Option = reader.readObject {
        PaymentTypeOptionItemReader(it)
    }
}
