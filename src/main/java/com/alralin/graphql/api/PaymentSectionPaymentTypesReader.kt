package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a nested object, delegating its fields to
 * PaymentSectionPaymentTypeReader.
 */
object PaymentSectionPaymentTypesReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.PaymentType> {
    override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentType = reader.readObject {
        PaymentSectionPaymentTypeReader(it)
    }
}
