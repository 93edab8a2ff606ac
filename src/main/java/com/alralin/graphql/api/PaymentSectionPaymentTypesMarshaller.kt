/*
 * Writes a nullable list of payment types into a response list. Each element becomes one nested
 * object through its own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object PaymentSectionPaymentTypesMarshaller : (List<PaymentSectionsQuery.PaymentType>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<PaymentSectionsQuery.PaymentType>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items here, and an empty list writes none either.
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
